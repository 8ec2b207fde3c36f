/*
 * Supplies the shared base for data-bound fragments. onCreateView inflates the layout a subclass
 * names through getContentViewLayoutId, stores the binding and caches the host activity. Only then
 * does it call initView, so a subclass can rely on getViewBinding being set inside initView. Rx
 * subscribers registered through registerSubscription share one CompositeDisposable, which is
 * disposed in onDestroy. Back handling defaults to not consuming the event.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;
import logging.Logger;
import io.reactivex.subscribers.DisposableSubscriber;

public abstract class BaseFragment<ViewDataBinding extends androidx.databinding.ViewDataBinding> extends Fragment {

    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public ViewDataBinding viewBinding;

    public BaseActivity baseActivity;

    public BaseActivity getBaseActivity() {
        return this.baseActivity;
    }

    public ViewDataBinding getViewBinding() {
        return this.viewBinding;
    }

    /**
     * 实现这个接口的 Fragment 表示自己要接管返回事件。
     */
    public interface FragmentBackHandler {
        boolean onBackPressed();
    }

    /**
     * Returns false, meaning the back event is not consumed here; subclasses override this to
     * claim it.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass reports that it contributes options-menu items.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewBinding = null;
        try {
            // attachToRoot is false because the fragment manager adds the returned root to the
            // container itself.
            viewBinding = DataBindingUtil.inflate(inflater, getContentViewLayoutId(), container, false);
        } catch (InflateException e) {
            Logger.error("fragment inflating error!", e);
        }
        if (viewBinding != null) {
            setBinding(viewBinding);
            // The cast assumes the host extends BaseActivity; any other host throws
            // ClassCastException here.
            baseActivity = (BaseActivity) getActivity();
            initView(savedInstanceState);
            return getViewBinding().getRoot();
        } else {
            // When inflation failed, the host activity is finished and no view is returned, so
            // initView never runs.
            if (getActivity() != null) {
                getActivity().finish();
            }
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super so no registered subscriber outlives the fragment; a disposed
        // CompositeDisposable also disposes anything added to it afterwards.
        subscriptions.dispose();
        super.onDestroy();
    }

    protected abstract void initView(Bundle savedInstanceState);

    @LayoutRes
    protected abstract int getContentViewLayoutId();

    public void registerSubscription(DisposableSubscriber detailObserver) {
        this.subscriptions.add(detailObserver);
    }

    public void setBinding(@NonNull final ViewDataBinding
                                      viewBinding) {
        this.viewBinding = viewBinding;
    }

    public void unregisterSubscription(DisposableSubscriber detailObserver) {
        // CompositeDisposable.remove also disposes the subscriber rather than only detaching it.
        this.subscriptions.remove(detailObserver);
    }
}
