// Stand-in for the Aliyun short-video SDK (com.aliyun.crop.supply.CropCallback): the cropper's events.
package com.aliyun.crop.supply;

public interface CropCallback {

    void onProgress(int percent);

    void onError(int code);

    void onComplete(long duration);

    void onCancelComplete();
}
