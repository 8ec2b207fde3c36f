/*
 * Extends RaceItem to inflate item_race into itself, bind its widget fields and wire the two click
 * handlers. build creates an instance and calls onFinishInflate, which inflates once and then
 * notifies the listener registered in the constructor, so onViewChanged fills the fields. build,
 * or a framework call to onFinishInflate, must happen before setItemUI.
 */
package com.lanvarex.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RaceItem_
    extends RaceItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so any later call skips inflation and notification and
     * only runs the superclass method.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RaceItem_(Context context) {
        super(context);
        init_();
    }

    public static RaceItem build(Context context) {
        RaceItem_ instance = new RaceItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_race, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's own notifier just long enough to register itself, then restores the
        // previous one, so the registration lands on this instance's notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_event_date = ((TextView) hasViews.findViewById(R.id.tv_event_date));
        tv_status = ((TextView) hasViews.findViewById(R.id.tv_status));
        tv_event_name = ((TextView) hasViews.findViewById(R.id.tv_event_name));
        tv_event_type_name = ((TextView) hasViews.findViewById(R.id.tv_event_type_name));
        iv_event = ((ImageView) hasViews.findViewById(R.id.iv_event));
        btn_event = ((Button) hasViews.findViewById(R.id.btn_event));
        tv_event_price = ((TextView) hasViews.findViewById(R.id.tv_event_price));
        // Click targets missing from the layout are skipped; line_my_race has no field, so only a
        // local reference is kept for wiring.
        View view_line_my_race = hasViews.findViewById(R.id.line_my_race);
        if (view_line_my_race!= null) {
            view_line_my_race.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    line_my_race(view);
                }

            }
            );
        }
        if (btn_event!= null) {
            btn_event.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    btn_event(view);
                }

            }
            );
        }
    }

}
