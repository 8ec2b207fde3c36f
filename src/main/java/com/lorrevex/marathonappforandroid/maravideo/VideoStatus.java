package com.lorrevex.marathonappforandroid.maravideo;

import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.bean.community.VideoStatusBean;
import com.lorrevex.marathonappforandroid.network.HttpUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server again for a video post's audit status before it is opened.
 */
public class VideoStatus {

    /**
     * Stores the status the server returns on the post. A status of 0 or more passes; a negative
     * status, or a failed request, counts as failed.
     */
    public static void postVideoStatus(CommunityBean bean, OnVideoAuditingFailListener listener) {
        HttpUtils.createService().postVideoStatus(bean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VideoStatusBean statusBean) {
                        bean.setVideoStatus(statusBean.getVideoStatus());
                        if (statusBean.getVideoStatus() >= 0) {
                            listener.onVideoAuditingSuccess(bean);
                        } else {
                            listener.onVideoAuditingFail(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onVideoAuditingFail(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface OnVideoAuditingFailListener {
        void onVideoAuditingSuccess(CommunityBean bean);

        void onVideoAuditingFail(CommunityBean bean);
    }
}
