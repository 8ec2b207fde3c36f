package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;

/** A tap on the protocol's title opens its page. */
final class ProtocolClickListenerFactory {

    private ProtocolClickListenerFactory() {
    }

    static View.OnClickListener create(ApplyBeiJingProtocolView view) {
        return v -> ApplyBeiJingProtocolView.access$5000(view, v);
    }
}
