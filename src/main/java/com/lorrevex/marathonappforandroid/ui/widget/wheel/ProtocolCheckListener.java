package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.widget.CompoundButton;

/** The protocol's box: checked, the row's content is "1" (agreed); unchecked, it is empty and the form refuses it. */
class ProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final ApplyBeiJingProtocolView view;

    ProtocolCheckListener(ApplyBeiJingProtocolView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        view.content = isChecked ? "1" : "";
    }
}
