/*
 * Builds a certificate list row in code. The constructor registers the row as a listener of its
 * own view-change notifier. build then calls onFinishInflate, which on its first run inflates
 * item_my_certificate into the row and fires that notifier. onViewChanged then looks up the
 * certificate image, the background image and the text view and stores them in the inherited
 * fields.
 */
package com.lanvarex.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import com.lorrevex.marathonappforandroid.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CertificateListItem_
    extends CertificateListItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes inflation and binding happen on the first onFinishInflate call only; later calls go
     * straight to the superclass.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CertificateListItem_(Context context) {
        super(context);
        init_();
    }

    public static CertificateListItem build(Context context) {
        CertificateListItem_ instance = new CertificateListItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_my_certificate, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the notifier it displaced; putting it back right after
        // registration limits the swap to this row.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        img_certificate = ((ImageView) hasViews.findViewById(R.id.img_certificate));
        bg_certificate = ((ImageView) hasViews.findViewById(R.id.bg_certificate));
        tv_certificate = ((TextView) hasViews.findViewById(R.id.tv_certificate));
    }

}
