// Stand-in for the Aliyun short-video SDK (com.aliyun.crop.supply.AliyunICrop): the cropper calls the app makes.
package com.aliyun.crop.supply;

import com.aliyun.crop.struct.CropParam;

public interface AliyunICrop {

    void setCropCallback(CropCallback callback);

    void setCropParam(CropParam param);

    int startCrop();

    void cancel();

    void dispose();

    long getVideoDuration(String path);
}
