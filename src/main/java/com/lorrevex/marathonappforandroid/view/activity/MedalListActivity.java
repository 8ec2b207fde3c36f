/*
 * Hosts the medal list screen: it binds a toolbar model and a MedalListViewModel into the layout
 * binding, then watches the fragment back stack. Once the last fragment is popped and the
 * container page shows again, the view model is asked to check for new medals and show them.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityMedalListBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MedalListViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public class MedalListActivity extends BaseActivity<ActivityMedalListBinding> {
    /**
     * Set in initView and null before that, which the back-stack callback guards against.
     */
    public MedalListViewModel medalListViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_medal_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ToolbarViewModel model = new ToolbarViewModel(this, R.string.mine_medals);
        getViewBinding().setBarViewModel(model);

        medalListViewModel = new MedalListViewModel(mActivity, getViewBinding());
        getViewBinding().setMedalListViewModel(medalListViewModel);
        // 监听 fragment 出栈，如果出栈后，返回到容器页面，查询勋章墙是否有新的勋章
        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(() -> checkMedalWhenStackEmpty(fragmentManager));
    }

    /**
     * 出栈后，如果栈里没有其他 fragment 了，就开始执行勋章查询
     */
    private void checkMedalWhenStackEmpty(FragmentManager fragmentManager) {
        // The listener fires on every push and pop, so the count test limits the medal query to
        // the moment the stack becomes empty; e.g. popping from 2 entries to 1 does nothing, while
        // popping from 1 to 0 runs the query.
        if (fragmentManager.getBackStackEntryCount() == 0 && medalListViewModel != null) {
            medalListViewModel.checkAndShowNewMedal();
        }
    }
}
