/*
 * Community post actions driven from dialogs: reporting a post, deleting one after confirmation,
 * and loading a post image as a Bitmap for sharing. showReport fills a bottom dialog's three
 * labels from the first three complaint tags cached by CommunityManager. bindReportListeners then
 * sends taps to onReportTagClick, which passes the chosen tag value to submitReport. Network calls
 * subscribe on Schedulers.io() and deliver on the main thread, where results appear as toasts.
 * Results for the caller go through ThrowingConsumer, and any exception it throws is printed, not
 * rethrown.
 */
package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.SimpleResultBean;
import com.lorrevex.marathonappforandroid.bean.community.ComplaintBean;
import com.lorrevex.marathonappforandroid.manager.CommunityManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.widget.BottomDialog;

import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.function.ThrowingConsumer;

public class CommunityDialogUtils {

    /**
     * 显示举报选项
     */
    public static void showReport(Activity context, String momentId, String userId) {
        // A null or finishing activity gets no dialog and no complaint request.
        if (context == null || context.isFinishing())
            return;

        // The complaint tags are kept as a JSON string and parsed on every call. When none is
        // cached yet, no dialog is shown and CommunityManager is asked to fetch them, so only a
        // later call can show the dialog.
        String complaint = CommunityManager.getInstance().getComplaint();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_moment_report, null);
        if (!TextUtils.isEmpty(complaint)) {
            ComplaintBean bean = JsonUtil.toEntity(complaint, ComplaintBean.class);

            TextView tv = view.findViewById(R.id.tv_top);
            // Tag positions 0, 1 and 2 map to tv_top, tv_middle and tv_bottom; onReportTagClick
            // uses the same mapping when picking the value to send.
            tv.setText(bean.getTags().get(0).getName());

            tv = view.findViewById(R.id.tv_middle);
            tv.setText(bean.getTags().get(1).getName());

            tv = view.findViewById(R.id.tv_bottom);
            tv.setText(bean.getTags().get(2).getName());

            BottomDialog dialog = new BottomDialog(context) {
                @Override
                public void initView() {
                    setCancelable(true);
                    setContentView(view);
                }
            };
            dialog.show();

            // Listeners are bound after show() to the same view that the anonymous BottomDialog
            // set as its content.
            bindReportListeners(dialog, view, bean, momentId, userId);
        } else {
            CommunityManager.getInstance().requestComplaint();
        }

    }

    public static void bindReportListeners(BottomDialog dialog, View view, ComplaintBean bean, String momentId, String userId) {
        // One listener serves all four views; tv_cancel matches no case in onReportTagClick, so
        // tapping it only dismisses.
        View.OnClickListener listener = v -> onReportTagClick(momentId, userId, bean, dialog, v);
        view.findViewById(R.id.tv_top).setOnClickListener(listener);
        view.findViewById(R.id.tv_middle).setOnClickListener(listener);
        view.findViewById(R.id.tv_bottom).setOnClickListener(listener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
    }

    public static void onReportTagClick(String momentId, String userId, ComplaintBean bean, BottomDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.tv_bottom:
                // The request sends the tag's getValue(), while the label shows its getName().
                submitReport(momentId, userId, bean.getTags().get(2).getValue());
                break;
            case R.id.tv_middle:
                submitReport(momentId, userId, bean.getTags().get(1).getValue());
                break;
            case R.id.tv_top:
                submitReport(momentId, userId, bean.getTags().get(0).getValue());
                break;
        }
        // The dialog is dismissed on every tap, before the report request has finished.
        dialog.dismiss();
    }

    public static void deleteMoment(Activity context, String momentId, ThrowingConsumer<Boolean> callback) {
        // An empty momentId returns without showing the confirmation.
        if (TextUtils.isEmpty(momentId))
            return;

        DialogUtil.show(context, 0, R.string.community_delete_moment, R.string.dialog_ok, R.string.dialog_think_more,
                (dialog, which) -> confirmDeleteMoment(momentId, callback, dialog, which), null);
    }

    public static void confirmDeleteMoment(String momentId, ThrowingConsumer<Boolean> callback, DialogInterface dialog, int which) {
        // On success a toast is shown and callback receives true; on failure only an error toast
        // is shown and callback is not called.
        HttpUtils.createService().removePost(momentId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SimpleResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResultBean simpleResultBean) {
                        ToastUtil.showToast(R.string.dialog_share_delete_success);
                        try {
                            callback.accept(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 提交举报信息
     *
     * @param momentId 动态Id
     * @param userId   用户id
     * @param value    所选举报项
     */
    public static void submitReport(String momentId, String userId, String value) {
        HttpUtils.createService().submitComplaint(momentId, userId, value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SimpleResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResultBean simpleResultBean) {
                        ToastUtil.showToast(R.string.dialog_share_report_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void getShareImage(BaseActivity activity, String url, ThrowingConsumer<Bitmap> callback) {
        // A blank url passes null to callback at once, without showing the loading indicator.
        if (TextUtils.isEmpty(url)) {
            try {
                callback.accept(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        activity.showLoading();
        com.bumptech.glide.Glide.with(activity)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource.getConfig() == null)
                            return;
                        Bitmap.Config config = resource.getConfig();
                        // copy(config, true) makes a mutable bitmap separate from the one Glide
                        // holds, and the BitmapDrawable wrapper hands that same copy back through
                        // getBitmap.
                        Drawable drawable = new BitmapDrawable(activity.getResources(), resource.copy(config, true));
                        activity.dismissLoading();
                        try {
                            callback.accept(((BitmapDrawable) drawable).getBitmap());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load dismisses the indicator and passes null, the same result
                        // the caller gets for a blank url.
                        activity.dismissLoading();
                        try {
                            callback.accept(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable errorDrawable) {
                        activity.dismissLoading();
                        try {
                            callback.accept(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
