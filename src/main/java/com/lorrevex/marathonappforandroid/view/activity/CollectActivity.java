/*
 * Lists collected moments through CollectViewModel and keeps the list in step with changes made
 * elsewhere. Collect, like and delete events posted on the default EventBus arrive on the main
 * thread and are forwarded to the view model. It also keeps a lazily built cache of views looked
 * up by id.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick;
import com.lorrevex.marathonappforandroid.bean.community.WebMomentDelete;
import com.lorrevex.marathonappforandroid.databinding.ActivityCollectBinding;
import com.lorrevex.marathonappforandroid.eventbus.MomentCollectEventBean;
import com.lorrevex.marathonappforandroid.viewmodel.CollectViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

public final class CollectActivity extends BaseActivity<ActivityCollectBinding> {


    public CollectViewModel viewModel;
    /**
     * Raw map from boxed view id to View; it stays null until the first cached lookup.
     */
    public HashMap _$_findViewCache;

    public int getContentViewLayoutId() {
        return R.layout.activity_collect;
    }

    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ActivityCollectBinding viewBinding = getViewBinding();
        this.viewModel = new CollectViewModel(this, viewBinding);
        getViewBinding().setVm(this.viewModel);
    }

    /**
     * Null events and a missing view model are both skipped; the two handlers below follow the
     * same pattern.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void momentCollect(MomentCollectEventBean momentCollectEventBean) {
        if (momentCollectEventBean != null) {
            if (this.viewModel != null) {
                this.viewModel.momentCollect(momentCollectEventBean);
            }
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void webPraiseClick(WebLikeClick webLikeClick) {
        if (webLikeClick != null) {
            if (this.viewModel != null) {
                this.viewModel.webPraiseClick(webLikeClick);
            }
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void webMomentDelete(WebMomentDelete webMomentDelete) {
        if (webMomentDelete != null) {
            if (this.viewModel != null) {
                this.viewModel.webMomentDelete(webMomentDelete);
            }
        }

    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Empties the cache but keeps the map, so the next lookup searches the view hierarchy again.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Returns the cached view for the id, calling findViewById only on a miss and storing what it
     * finds. A lookup that finds nothing stores null, so later calls for that id search again.
     * Example: the first call for an id searches the hierarchy, and the second returns the stored
     * view.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
