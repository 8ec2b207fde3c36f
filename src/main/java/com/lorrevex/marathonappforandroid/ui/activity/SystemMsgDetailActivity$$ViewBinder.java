/*
 * Binds the message detail screen's title, time and content text views to the activity after the
 * base binder runs, and nulls those three fields on unbind after the base class clears its own.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class SystemMsgDetailActivity$$ViewBinder<T extends SystemMsgDetailActivity>
        extends MarathonBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // A missing id, or a view of another type, fails here with the quoted field description.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
        target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mTvTitle = null;
        target.mTime = null;
        target.mContent = null;
    }
}
