/*
 * Binds MyResultsItem's annotated views and click handlers. build creates the instance and calls
 * onFinishInflate. That call inflates item_my_results once and fires the instance's notifier,
 * which calls onViewChanged. onViewChanged fills the text and button fields by id and attaches
 * listeners forwarding to the parent's click methods. Instances should come from build so the
 * fields are set before setItemUI reads them.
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

public final class MyResultsItem_ extends MyResultsItem
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MyResultsItem_(Context context) {
        super(context);
        init_();
    }

    public static MyResultsItem build(Context context) {
        MyResultsItem_ instance = (new MyResultsItem_(context));
        // The view is built in code, not from XML, so build runs inflation and binding itself.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Prevents a repeated onFinishInflate call from inflating the layout a second time.
        if (!alreadyInflated_) {
        	alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_my_results, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Ties this listener to this instance's notifier only, then restores the previously
        // current notifier.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_num = ((TextView) hasViews.findViewById(R.id.tv_num));
        tv_eventname = ((TextView) hasViews.findViewById(R.id.tv_eventname));
        tv_sex = ((TextView) hasViews.findViewById(R.id.tv_sex));
        btn_save = ((Button) hasViews.findViewById(R.id.btn_save));
        tv_username = ((TextView) hasViews.findViewById(R.id.tv_username));
        tv_time = ((TextView) hasViews.findViewById(R.id.tv_time));
        tv_matchname = ((TextView) hasViews.findViewById(R.id.tv_matchname));
        // The row root has no field in the parent, so it is looked up here only to attach its
        // click listener.
        View view_rel_item_my_result = hasViews.findViewById(R.id.rel_item_my_result);

        if (view_rel_item_my_result!= null) {
        	view_rel_item_my_result.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                	MyResultsItem_.this.rel_item_my_result(view);
                }
            });
        }
        // A missing button id yields null and no listener, so btn_save would never fire.
        if (btn_save!= null) {
            btn_save.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                	MyResultsItem_.this.btn_save(view);
                }
            });
        }
    }

}
