/*
 * Hosts the community album screen. Each of the three factories records in the arguments where the
 * fragment was opened from. initView then builds a CommunityAblumViewModel from the binding and
 * saved state. The fragment forwards state saving and destruction to that view model, and it never
 * reads its own arguments.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.databinding.FragmentCommunityAlbumBinding;
import com.lorrevex.marathonappforandroid.viewmodel.CommunityAblumViewModel;

import java.io.Serializable;
import java.util.List;

public class CommunityAlbumFragment extends BaseFragment<FragmentCommunityAlbumBinding> {
    public CommunityAblumViewModel viewModel;

    /**
     * 跟圈子发布相关
     */
    public static CommunityAlbumFragment newInstance(List<LocalMedia> mSelectList) {
        CommunityAlbumFragment fragment = new CommunityAlbumFragment();
        Bundle args = new Bundle();
        // The publish entry stores a flag plus the selected media; the cast needs the passed list
        // to be Serializable at runtime, or ClassCastException is thrown.
        args.putBoolean("from_publish", true);
        args.putSerializable("data", (Serializable) mSelectList);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 跟作者UID相关
     */
    public static CommunityAlbumFragment newInstance(int uid) {
        CommunityAlbumFragment fragment = new CommunityAlbumFragment();
        Bundle args = new Bundle();
        // Only the author uid is stored, under its own key, so the publish flag is absent for this
        // entry.
        args.putInt("from_author", uid);
        fragment.setArguments(args);
        return fragment;
    }

    public static CommunityAlbumFragment newInstance(String topicID) {
        CommunityAlbumFragment fragment = new CommunityAlbumFragment();
        Bundle args = new Bundle();
        // A String is Serializable, so putSerializable stores the topic id under "topicID".
        args.putSerializable("topicID", topicID);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        if (null != getViewBinding()) {
            // Saved state is handed to the view model so it can restore what onSaveInstanceState
            // wrote into it.
            viewModel = new CommunityAblumViewModel(this, getViewBinding(), savedInstanceState);
            getViewBinding().setVm(viewModel);
        }
    }

    @Override
    public void onDestroy() {
        // super runs first, so registered subscriptions are disposed before the view model's own
        // teardown.
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // viewModel stays null when inflation failed and initView never ran, so saving is skipped
        // then.
        if (viewModel != null)
            viewModel.onSaveInstanceState(outState);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_community_album;
    }
}
