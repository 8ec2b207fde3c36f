/*
 * Builds a run data list row in code. The constructor hooks the row to a private notifier. build's
 * call to onFinishInflate inflates item_my_rundatalist once and notifies. onViewChanged then
 * stores the month text, the month total distance text and the ll_add LinearLayout in the
 * inherited fields.
 */
package com.lanvarex.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RunDataListItem_
    extends RunDataListItem
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RunDataListItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * For a row made in code the framework never calls onFinishInflate, so build calls it to
     * inflate and bind.
     */
    public static RunDataListItem build(Context context) {
        RunDataListItem_ instance = new RunDataListItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_my_rundatalist, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_month = ((TextView) hasViews.findViewById(R.id.tv_month));
        tv_month_total_distance = ((TextView) hasViews.findViewById(R.id.tv_month_total_distance));
        ll_add = ((LinearLayout) hasViews.findViewById(R.id.ll_add));
    }

}
