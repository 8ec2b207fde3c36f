package com.lorrevex.marathonappforandroid.util;

import com.lorrevex.marathonappforandroid.bean.community.CommunityUploadVideoBean;
import com.lorrevex.marathonappforandroid.network.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server to create a video for upload; the answer carries the video id and the upload
 * auth and address the VOD client needs.
 */
public class OssUploadVideoUtil {

    public static Observable<CommunityUploadVideoBean> getUploadAuth(String title, String fileName) {
        return HttpUtils.createService().createUploadVideo(title, fileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
