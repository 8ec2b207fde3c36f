/*
 * Builds a system message row in code. The constructor registers the row with its own notifier.
 * The first onFinishInflate, called by build, inflates item_my_system_msg and notifies, so
 * onViewChanged stores the time and message text views in the inherited fields.
 */
package com.lanvarex.view;

import android.content.Context;
import android.widget.TextView;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SystemMsgItem_
    extends SystemMsgItem
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    /**
     * One notifier per row, so notifying binds only this row's views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SystemMsgItem_(Context context) {
        super(context);
        init_();
    }

    public static SystemMsgItem build(Context context) {
        SystemMsgItem_ instance = new SystemMsgItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_my_system_msg, this);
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
        tv_time = ((TextView) hasViews.findViewById(R.id.tv_time));
        tv_msg = ((TextView) hasViews.findViewById(R.id.tv_msg));
    }

}
