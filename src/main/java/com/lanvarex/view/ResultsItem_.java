/*
 * Extends ResultsItem to inflate item_results into itself, find its widgets and connect the
 * btn_save and rel_item_result clicks to the handler methods. build constructs the view and calls
 * onFinishInflate. Inflation happens once, and then the notifier registered in init_ calls
 * onViewChanged to fill the fields. The fields stay null until then, so setItemUI must come after
 * build.
 */
package com.lanvarex.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResultsItem_ extends ResultsItem implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so later calls skip inflation and notification and only
     * run the superclass method.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ResultsItem_(Context context) {
        super(context);
        init_();
    }

    public static ResultsItem build(Context context) {
        ResultsItem_ instance = new ResultsItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_results, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is replaced only during registration and then restored, so this view
        // registers with its own notifier and leaves the previous one in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_num = ((TextView) hasViews.findViewById(R.id.tv_num));
        tv_sex = ((TextView) hasViews.findViewById(R.id.tv_sex));
        tv_username = ((TextView) hasViews.findViewById(R.id.tv_username));
        tv_matchname = ((TextView) hasViews.findViewById(R.id.tv_matchname));
        tv_time = ((TextView) hasViews.findViewById(R.id.tv_time));
        btn_save = ((Button) hasViews.findViewById(R.id.btn_save));
        tv_eventname = ((TextView) hasViews.findViewById(R.id.tv_eventname));
        // Null checks skip wiring when the layout lacks a view; rel_item_result needs only a local
        // reference, since no field holds it.
        if (btn_save != null) {
            btn_save.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    btn_save(view);
                }

            }
            );
        }
        View view_rel_item_result = hasViews.findViewById(R.id.rel_item_result);
        if (view_rel_item_result != null) {
            view_rel_item_result.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    rel_item_result(view);
                }

            }
            );
        }
    }

}
