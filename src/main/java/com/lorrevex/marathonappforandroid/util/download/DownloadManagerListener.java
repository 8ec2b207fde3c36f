package com.lorrevex.marathonappforandroid.util.download;

/**
 * Told on the main thread: before the download, with the saved file's path, or with the failure.
 */
public interface DownloadManagerListener {
    void onPrepare();

    void onSuccess(String path);

    void onFailed(Throwable e);
}
