/*
 * Backs the screen for posting a reply to a discussion. onBack closes the activity, and publish
 * checks the typed text, then sends it with the discussion id and type read from the launching
 * intent. The activity closes only when the server answers with result "success"; otherwise the
 * user stays on the screen, text intact, and can try again.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.lorrevex.marathonappforandroid.bean.ZanBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityReleaseDiscussBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.ReleaseDiscussActivity;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class ReleaseDiscussViewModel extends BaseViewModel {

    public ActivityReleaseDiscussBinding binding;

    public ReleaseDiscussActivity activity;

    /**
     * Read once from the intent extra "id" at construction and passed unchanged to publishPost;
     * getStringExtra gives null if the extra is absent.
     */
    public final String discussId;

    public final String type;

    public ReleaseDiscussViewModel(ReleaseDiscussActivity _activity, ActivityReleaseDiscussBinding _binding) {
        this.activity = _activity;
        this.binding = _binding;
        discussId = activity.getIntent().getStringExtra("id");
        type = activity.getIntent().getStringExtra("type");
    }

    public void onBack(View view) {
        activity.finish();
    }

    public void publish(View view) {
        // The text is trimmed first, so input made only of whitespace counts as empty, and
        // surrounding spaces do not count toward the limit.
        String content = binding.etPublishContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("观点不能为空,请输入你的观点");
            return;
        }
        // At most 110 characters after trimming: 110 passes, while 111 is rejected with a toast
        // before any request is sent.
        if (content.length() > 110) {
            ToastUtil.showToast("输入不超过110个字哦");
            return;
        }
        // The loading dialog shown here is dismissed in both onNext and onError.
        activity.showLoading("发布中");
        HttpUtils.createService().publishPost(discussId, content, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZanBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ZanBean zanBean) {
                        activity.dismissLoading();
                        // A null bean, or any result other than "success", counts as failure and
                        // keeps the screen open.
                        if (zanBean != null && "success".equals(zanBean.getResult())) {
                            activity.finish();
                        } else {
                            ToastUtil.showToast("发布失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
