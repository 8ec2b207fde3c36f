/*
 * Builds a medal list row in code holding one image. The constructor registers the row with its
 * own notifier. build calls onFinishInflate, whose first run inflates item_my_medal and notifies,
 * so onViewChanged stores iv_my_medal_item in the inherited field.
 */
package com.lanvarex.view;

import android.content.Context;
import android.widget.ImageView;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MedalListItem_
    extends MedalListItem
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MedalListItem_(Context context) {
        super(context);
        init_();
    }

    public static MedalListItem build(Context context) {
        MedalListItem_ instance = new MedalListItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_my_medal, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, while inflation and binding run only on the first.
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iv_my_medal_item = ((ImageView) hasViews.findViewById(R.id.iv_my_medal_item));
    }

}
