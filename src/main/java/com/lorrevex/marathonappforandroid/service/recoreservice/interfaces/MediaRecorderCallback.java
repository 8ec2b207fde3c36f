/*
 * Reports recording results; both methods default to doing nothing.
 */
package com.lorrevex.marathonappforandroid.service.recoreservice.interfaces;

import java.io.File;

public abstract class MediaRecorderCallback {
    public void onSuccess(File file){}

    public void onFail(){}
}
