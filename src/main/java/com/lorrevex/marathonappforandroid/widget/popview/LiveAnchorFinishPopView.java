/*
 * Asks the live-stream anchor to confirm ending a broadcast in a centered dialog. Cancel only
 * dismisses. Confirm calls stopLive, which sends a stop request for the schedule id given to the
 * constructor on an IO thread and handles the result on the main thread. Success posts an event,
 * opens the statistics screen and finishes the hosting activity, and failure shows a toast and
 * also finishes it. The activity is kept as a field so that both outcomes can use it.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.ResultBean;
import com.lorrevex.marathonappforandroid.eventbus.CreatLiveRoomSuccessEvent;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.disposables.Disposable;

public class LiveAnchorFinishPopView extends CenterPopupView {

    private Activity mActivity;
    /**
     * Sent with the stop request and passed again to the statistics screen, so both refer to the
     * same broadcast.
     */
    private String schedule_id;

    public LiveAnchorFinishPopView(@NonNull Activity activity, String id) {
        super(activity);
        mActivity = activity;
        schedule_id = id;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_live_anchor_finish_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_define = findViewById(R.id.tv_define);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The stop request runs asynchronously and the activity is finished once it answers.
        tv_define.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so it stays visible until the activity
                // finishes in either callback.
                stopLive();
            }
        });
    }

    private void stopLive() {
        // subscribeOn moves the network call onto the IO scheduler, and observeOn brings the
        // callbacks back to the main thread, where the toast, navigation and finish() touch the
        // UI.
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).stopLive(schedule_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    // Nothing happens on subscribe, and the subscription is not stored.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // On success, posts CreatLiveRoomSuccessEvent, opens the live statistics
                    // screen for the same schedule_id and then finishes mActivity.
                    @Override
                    public void onNext(ResultBean bean) {
                        EventBus.getDefault().post(new CreatLiveRoomSuccessEvent());
                        // mActivity is still used as the context here and is finished only after
                        // this call, so the order of these two lines matters.
                        Navigator.startLiveStat(mActivity, schedule_id);
                        mActivity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The anchor is told and still leaves the room.
                        ToastUtil.showToast("结束直播失败");
                        mActivity.finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
