/*
 * Reports a share outcome as a result flag plus a ShareDialog.ShareType. It has only a default
 * constructor, so EventManager.notifyShareResult fills both fields through setters before posting.
 */
package com.lorrevex.marathonappforandroid.eventbus;

import com.lorrevex.marathonappforandroid.widget.ShareDialog;

public class ShareResultEvent {

    public boolean result;

    public ShareDialog.ShareType type;

    public ShareDialog.ShareType getType() {
        return type;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setType(ShareDialog.ShareType type) {
        this.type = type;
    }

}
