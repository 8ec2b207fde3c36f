/*
 * Displays one medal through MedalViewModel bound to the fragment_medal layout. setMedal must be
 * called before initView runs, because initView hands the stored medal to the view model once and
 * setMedal does not forward later changes.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.hero.MedalBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentMedalBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MedalViewModel;

public class MedalFragment extends BaseFragment<FragmentMedalBinding> {
    private MedalViewModel viewModel;
    private MedalBean medal;

    @Override
    protected void initView(final Bundle savedInstanceState) {
        if (getViewBinding() != null) {
            viewModel = new MedalViewModel(this, getViewBinding());
            getViewBinding().setMedalViewModel(viewModel);
            viewModel.setMedal(medal);

        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_medal;
    }

    public void setMedal(MedalBean medal) {
        this.medal = medal;
    }
}
