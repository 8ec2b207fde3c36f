/*
 * Routes a training camp link to the right page without showing content of its own. initView reads
 * the camp id and asks TrainingManager whether the user has joined, under a non-cancellable
 * loading dialog. A joined camp opens the schedule detail, while a not-joined answer or an error
 * opens the categories page. Each of those outcomes dismisses the loading and finishes this
 * activity.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.training.TrainingExistence;
import com.lorrevex.marathonappforandroid.databinding.ActivityTrainingCampBinding;
import com.lorrevex.marathonappforandroid.manager.TrainingManager;
import com.lorrevex.marathonappforandroid.route.CheckParam;
import com.lorrevex.marathonappforandroid.util.Navigator;

import io.reactivex.Observer;

/**
 * Description: 这个页面会去查询这个训练营是否已经报名了，
 * 已经报名了跳训练计划，没有报名跳到训练营分类
 */
public class TrainingCampActivity extends BaseActivity<ActivityTrainingCampBinding> {

    /**
     * Rejects launches whose id extra is missing or empty.
     */
    @CheckParam
    public static Boolean checkParamsValid(Intent intent) {
        final String id = intent.getStringExtra("id");
        return !TextUtils.isEmpty(id);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_training_camp;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String id = getIntent().getStringExtra("id");
        checkEnrollment(id);
    }

    public final void checkEnrollment(String id) {
        mActivity.showNonCancellableLoading("");
        // The check runs on the io scheduler, and its result is delivered on the main thread,
        // where navigation and finish can run.
        TrainingManager.getInstance()
                .hasJoined(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<TrainingExistence>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(TrainingExistence trainingExistence) {
                        mActivity.dismissLoading();
                        // scheduleID from the response picks which schedule detail to open.
                        if (trainingExistence.isIsExist()) {
                            Navigator.startMyTrainingScheduleDetail(mActivity, id, trainingExistence.getScheduleID());
                            finish();
                        } else {
                            navigateToCategories(TrainingCampActivity.this, id);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.dismissLoading();
                        timber.log.Timber.e("training", e);
                        // A failed check is treated like not joined, so the user still reaches the
                        // categories page.
                        navigateToCategories(TrainingCampActivity.this, id);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static void navigateToCategories(TrainingCampActivity activity, String campId) {
        activity.openCategories(campId);
    }

    //跳分类页面
    public final void openCategories(String id) {
        // Finishing right after starting the categories page keeps this routing page off the back
        // stack.
        Navigator.startTrainingCategories(TrainingCampActivity.this, id);
        finish();
    }
}
