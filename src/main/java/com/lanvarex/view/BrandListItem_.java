/*
 * Subclass of BrandListItem that inflates item_my_brand2 into itself and binds ll_add and iv_shoe.
 * Create it through build, which runs the constructor and then onFinishInflate. The constructor
 * registers this view as a listener on its own notifier. Inflation then notifies that listener,
 * and onViewChanged assigns the view fields, which stay null until then.
 */
package com.lanvarex.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BrandListItem_
    extends BrandListItem
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BrandListItem_(Context context) {
        super(context);
        init_();
    }

    public static BrandListItem build(Context context) {
        BrandListItem_ instance = new BrandListItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflates and binds only on the first call; super.onFinishInflate still runs every time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_my_brand2, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the static register call attaches the listener to it,
        // then restores the previous notifier for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ll_add = ((LinearLayout) hasViews.findViewById(R.id.ll_add));
        iv_shoe = ((ImageView) hasViews.findViewById(R.id.iv_shoe));
    }

}
