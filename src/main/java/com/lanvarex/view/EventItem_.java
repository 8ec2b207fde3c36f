/*
 * Binds EventItem's annotated views and click handlers. build creates the instance and calls
 * onFinishInflate. That call inflates item_event into this layout once, then fires the instance's
 * notifier, which calls onViewChanged. onViewChanged fills each view field by id and attaches
 * listeners that forward to the parent's click methods. Instances should come from build so the
 * views exist before setItemUI runs.
 */
package com.lanvarex.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventItem_ extends EventItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second onFinishInflate call inflating the layout again and duplicating the
     * children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EventItem_(Context context) { 
        super(context);
        init_();
    }

    public static EventItem build(Context context) {
        EventItem_ instance = (new EventItem_(context));
        // The view is created in code rather than from XML, so build triggers inflation and
        // binding itself.
        instance.onFinishInflate();
        return instance;
    }
    @Override 
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_event, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener attaches to whichever notifier is current. Swapping in
        // this instance's notifier and then restoring the previous one ties this listener to this
        // item only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the inflated layout, and the field then
        // stays null.
        tv_name = ((TextView) hasViews.findViewById(R.id.tv_name));
        tv_event_date = ((TextView) hasViews.findViewById(R.id.tv_event_date));
        iv_event = ((ImageView) hasViews.findViewById(R.id.iv_event));
        tv_time_text = ((TextView) hasViews.findViewById(R.id.tv_time_text));
        line_event_time = ((LinearLayout) hasViews.findViewById(R.id.line_event_time));
        line_time = ((LinearLayout) hasViews.findViewById(R.id.line_time));
        btn_sign_up = ((Button) hasViews.findViewById(R.id.btn_sign_up));
        tv_day = ((TextView) hasViews.findViewById(R.id.tv_day));
        tv_minute = ((TextView) hasViews.findViewById(R.id.tv_minute));
        rel_event = ((RelativeLayout) hasViews.findViewById(R.id.rel_event));
        tv_hour = ((TextView) hasViews.findViewById(R.id.tv_hour));
        // Listeners are attached only when the view was found, so a missing button or row gets no
        // click handling.
        if (btn_sign_up!= null) {
            btn_sign_up.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    EventItem_.this.btn_sign_up(view);
                }
            });
        }
        if (rel_event!= null) {
            rel_event.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    EventItem_.this.rel_event(view);
                }
            });
        }
    }

}
