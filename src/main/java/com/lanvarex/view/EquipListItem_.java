/*
 * Builds a list row in code with a name, an icon and a shoe image. The constructor registers the
 * row with a private notifier, and build calls onFinishInflate once. That first call inflates
 * item_my_shoeshow and notifies, and onViewChanged then stores tv_name, iv_icon and iv_shoe in the
 * inherited fields.
 */
package com.lanvarex.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EquipListItem_
    extends EquipListItem
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EquipListItem_(Context context) {
        super(context);
        init_();
    }

    public static EquipListItem build(Context context) {
        EquipListItem_ instance = new EquipListItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_my_shoeshow, this);
            // Must follow inflation: onViewChanged looks the views up in the inflated layout, so
            // calling it earlier would store nulls.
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
        tv_name = ((TextView) hasViews.findViewById(R.id.tv_name));
        iv_icon = ((ImageView) hasViews.findViewById(R.id.iv_icon));
        iv_shoe = ((ImageView) hasViews.findViewById(R.id.iv_shoe));
    }

}
