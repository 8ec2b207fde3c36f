/*
 * Base fragment that, once its view exists, installs the bound toolbar as the activity's action
 * bar when the layout has one. It also collects Rx subscriptions, which are all unsubscribed when
 * the view is destroyed. Subclasses adjust the bar through setupActionBar and register work with
 * addSubscription.
 */
package com.lorrevex.marathonappforandroid.ui.fragment.base;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

import com.ralmebex.ui.BaseFragment;
import com.lorrevex.marathonappforandroid.R;

public class MarathonBaseFragment extends BaseFragment {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Layouts without a toolbar skip all of this. The cast below assumes the host activity is
        // an AppCompatActivity.
        if (mToolbar != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(mToolbar);
            setupActionBar(activity.getSupportActionBar());
        }
    }

    protected void setupActionBar(ActionBar mActionBar) {

    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void unsubscribeAll() {
        // clear unsubscribes every held subscription but leaves the composite usable, so
        // subscriptions added for a recreated view still work.
        subscriptions.clear();
    }

    @Override
    public void onDestroyView() {
        unsubscribeAll();
        super.onDestroyView();
    }
}
