package com.lorrevex.marathonappforandroid.generated.callback;

/**
 * Forwards each check change to one shared Listener, adding the id given at construction so a
 * single handler can tell the views apart.
 */
public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnCheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
        // The source id set at construction is passed on every call, whichever button fired.
        mListener._internalCallbackOnCheckedChanged(mSourceId, compoundButton, isChecked);
    }

    public interface  Listener{

        void _internalCallbackOnCheckedChanged(int sourceId,  android.widget.CompoundButton compoundButton, boolean isChecked);
    }
}
