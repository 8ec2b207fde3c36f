/*
 * Shows one notice, either passed in directly or fetched by id; both paths end in bindNotice.
 * bindNotice fills the title and time fields, renders the HTML body in a WebView, marks an unread
 * notice as opened, and records a statistics event. A null notice, including a failed fetch, shows
 * a toast and closes the screen. The delete button asks for confirmation, then deletes off the
 * main thread and closes the screen on success. The notice field is set only in bindNotice, so
 * deleteNotice and markOpened rely on it having run with a non-null notice.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import com.tencent.smtt.sdk.WebViewClient;

import android.content.DialogInterface;
import android.view.View;

import androidx.databinding.ObservableField;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.notice.NoticeItemBean;
import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import com.lorrevex.marathonappforandroid.databinding.ActivityNoticeDetailBinding;
import com.lorrevex.marathonappforandroid.manager.NoticeManager;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.DateFormatUtil;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.util.qrCode.QrContentParser;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class NoticeDetailViewModel extends BaseViewModel {
    /**
     * Observable values read by the layout binding; bindNotice sets both.
     */
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    /**
     * Assigned only in bindNotice; stays null until a notice has been bound.
     */
    public NoticeItemBean notice;
    public NoticeManager noticeManager;
    public BaseActivity activity;
    public ActivityNoticeDetailBinding binding;

    public NoticeDetailViewModel(BaseActivity activity, ActivityNoticeDetailBinding detailDataBinding,
                                 String noticeId) {
        noticeManager = NoticeManager.getInstance();
        this.activity = activity;
        this.binding = detailDataBinding;
        // Fetching path: the screen content appears only once the asynchronous result reaches
        // bindNotice.
        loadNotice(noticeId);
    }

    public NoticeDetailViewModel(BaseActivity activity, ActivityNoticeDetailBinding detailDataBinding,
                                 NoticeItemBean notice) {
        noticeManager = NoticeManager.getInstance();
        this.activity = activity;
        this.binding = detailDataBinding;
        // Direct path: the given notice is bound at once, during construction.
        bindNotice(notice);
    }

    public void onBack(View v) {
        activity.finish();
    }

    public void onDeleteClicked(View v) {
        // Deletion runs only through the positive callback; null is passed as the other listener.
        DialogUtil.show(activity,
                0, R.string.notice_delete_confirm, R.string.dialog_delete, R.string.dialog_cancel,
                (d, w) -> onDeleteConfirmed(d, w),
                null);
    }

    private void onDeleteConfirmed(DialogInterface d, int which) {
        deleteNotice();
    }

    public final void deleteNotice() {
        // The loading state is dismissed in both onNext and onError.
        activity.showLoading();
        noticeManager.deleteNotice(notice)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean value) {
                        activity.dismissLoading();
                        // A false result is reported without an error; the screen stays open with
                        // a failure toast, so the user can try again.
                        if (value) {
                            ToastUtil.showToast(R.string.notice_delete_ok);
                            activity.finish();
                        } else {
                            ToastUtil.showToast(R.string.notice_delete_fail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        ToastUtil.showToast(R.string.notice_delete_fail);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void loadNotice(String noticeId) {
        // Results are observed on the main thread because bindNotice updates views and may finish
        // the activity.
        noticeManager.getNoticeDetail(noticeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoticeItemBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoticeItemBean value) {
                        bindNotice(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch takes the same path as a missing notice: an open-failure
                        // toast, then the screen closes.
                        bindNotice(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void bindNotice(NoticeItemBean noticeItemBean) {
        // Returns before notice is assigned, so later calls still see the previous value.
        if (noticeItemBean == null) {
            ToastUtil.showToast(R.string.notice_detail_open_fail);
            activity.finish();
            return;
        }

        notice = noticeItemBean;

        ImageLoadUtil.getInstance().setRoundImage(activity, "", R.mipmap.ic_launcher,
                binding.imgAvatar, 20);

        title.set(noticeItemBean.getTitle());
        // The creation time is formatted with the activity as context.
        time.set(DateFormatUtil.formatNoticeDateTime(noticeItemBean.getCreatetime(), activity));

        // Consume long clicks on the body
        binding.wvBody.setOnLongClickListener(v -> true);
        // Intercepts every link in the body. Links that QrContentParser turns into a route are
        // handled in-app, and all others open in the web page activity. Returning true stops the
        // WebView from navigating itself.
        binding.wvBody.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                RouterEntity routeEntity = QrContentParser.parse(s);
                if (routeEntity != null) {
                    RouteManager.getInstance().route(routeEntity);
                } else {
                    Navigator.startWebpageActivity(activity, s, "");
                }

                return true;
            }
        });
        // A style head is prepended so links in the body use the theme colour; the body itself is
        // appended unchanged.
        String head = "<head><style>a {color:#fc1337}</style></head>";
        String html = head + noticeItemBean.getBody();
        binding.wvBody.getSettings().setDefaultTextEncodingName("UTF-8");
        // UTF-8 is declared both in the settings and in the load call so non-ASCII body text
        // decodes correctly; the base URL and history URL are null.
        binding.wvBody.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", "UTF-8", null);

        // Only unread notices trigger the server call.
        if (!noticeItemBean.isOpened()) {
            markOpened();
        }

        // Records a "msgDetail" event with the bound notice's id and title; the notice field was
        // assigned above, so it is non-null here.
        AppStatistics.add("msgDetail", "2",
                notice.getId(), notice.getTitle());
    }

    public final void markOpened() {
        // The check is repeated so a direct call on an already opened notice returns without
        // sending a request.
        if (notice.isOpened()) {
            return;
        }

        // The result is ignored and a failure is only logged, so the displayed notice is
        // unaffected either way.
        noticeManager.setNoticeOpened(notice.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e("set notice open failed", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
