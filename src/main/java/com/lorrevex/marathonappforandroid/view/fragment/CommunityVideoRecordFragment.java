/*
 * Hosts the community picture/video capture screen and relays lifecycle, visibility and back
 * presses to a CommunityVideoRecordViewModel. showPicture and showVideo set mediaType, which
 * initView passes to the view model; later calls also switch a running view model. Between onStart
 * and onStop, a PhoneStateManger listens for call state. It mutes recording while the phone rings
 * or is off-hook and unmutes it when idle. The manager is dropped in onStop and rebuilt on the
 * next onStart.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentCommunityVideoRecordBinding;
import com.lorrevex.marathonappforandroid.util.BackHandlerHelper;
import com.lorrevex.marathonappforandroid.util.community.PhoneStateManger;
import com.lorrevex.marathonappforandroid.viewmodel.CommunityVideoRecordViewModel;

public class CommunityVideoRecordFragment extends BaseFragment<FragmentCommunityVideoRecordBinding> implements BaseFragment.FragmentBackHandler {
    public CommunityVideoRecordViewModel viewModel;
    /**
     * 0 after showPicture, 1 after showVideo; only its value at initView time reaches the view
     * model's constructor.
     */
    public int mediaType;

    /**
     * 电话通话状态管理
     */
    public PhoneStateManger phoneStateManager;

    /**
     * Stores the topic id under "topicID"; the fragment itself does not read it.
     */
    public static CommunityVideoRecordFragment newInstance(String topicID) {
        CommunityVideoRecordFragment fragment = new CommunityVideoRecordFragment();
        Bundle args = new Bundle();
        args.putSerializable("topicID", topicID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (null != getViewBinding()) {
            viewModel = new CommunityVideoRecordViewModel(this, getViewBinding(), mediaType);
            getViewBinding().setVm(viewModel);
        }
    }

    @Override
    public boolean onBackPressed() {
        // The view model decides whenever it exists; BackHandlerHelper is used only before the
        // view is created or when inflation failed.
        if (viewModel != null) {
            return viewModel.onBackPressed();
        }
        return BackHandlerHelper.handleBackPress(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null)
            viewModel.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewModel != null) {
            // Being hidden is handled like a pause and being shown like a resume.
            if (hidden)
                viewModel.onPause();
            else
                viewModel.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 注册监听电话状态
        registerPhoneStateListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The listener is cleared before unregistering so no callback reaches a stopped fragment;
        // nulling the manager lets onStart register anew.
        if (phoneStateManager != null) {
            phoneStateManager.setOnPhoneStateChangeListener(null);
            phoneStateManager.unRegistPhoneStateListener();
            phoneStateManager = null;
        }
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    public final void registerPhoneStateListener() {
        // The guard keeps a repeated call from registering a second manager while one is active.
        if (phoneStateManager == null) {
            phoneStateManager = new PhoneStateManger(getActivity());
            phoneStateManager.registPhoneStateListener();
            phoneStateManager.setOnPhoneStateChangeListener(new PhoneStateManger.OnPhoneStateChangeListener() {
                @Override
                public void stateRinging() {
                    if (viewModel != null) {
                        // Ringing and off-hook both mute recording; only a return to idle unmutes
                        // it.
                        viewModel.setRecordMute(true);
                    }
                    muted = true;
                }

                @Override
                public void stateOff() {
                    if (viewModel != null) {
                        viewModel.setRecordMute(true);
                    }
                    muted = true;
                }

                @Override
                public void stateIdel() {
                    if (viewModel != null) {
                        viewModel.setRecordMute(false);
                    }
                    muted = false;
                }
            });
        }


    }

    /**
     * Records the last call-state decision even when no view model exists to apply it.
     */
    public boolean muted = false;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_community_video_record;
    }

    public void showPicture() {
        mediaType = 0;
        if (null != viewModel)
            viewModel.showPicture();
    }

    public void showVideo() {
        mediaType = 1;
        if (null != viewModel)
            viewModel.showVideo();
    }
}
