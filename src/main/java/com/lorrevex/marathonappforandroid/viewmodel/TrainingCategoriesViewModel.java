/*
 * Drives the training-camp category screen. The constructor wires swipe refresh, the retry and
 * empty indicator, and the list, and then initList starts the first load. refresh fetches the camp
 * detail for campId and, on the main thread, stores camp and categories before updating the date
 * and title, the list and the rule image, in that order. A tap on a category row works only once
 * camp is loaded and while the current time lies within the camp's start and end times. Categories
 * whose value is 1 ask for confirmation before the plans screen opens. loadImage also stores the
 * camp's watch image URL in TrainingManager, where TrainingDayViewModel reads it as the day-page
 * background.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.request.target.SimpleTarget;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.TrainingCategoriesAdapter;
import com.lorrevex.marathonappforandroid.bean.training.TrainingCamp;
import com.lorrevex.marathonappforandroid.bean.training.TrainingCampResponse;
import com.lorrevex.marathonappforandroid.bean.training.TrainingCategory;
import com.lorrevex.marathonappforandroid.databinding.ActivityTrainingCategoriesBinding;
import com.lorrevex.marathonappforandroid.manager.TrainingManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.util.DateFormatUtil;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TrainingCategoriesViewModel extends BaseViewModel {

    /**
     * Request code passed to Navigator.startTrainingPlans on each launch of the plans screen.
     */
    public static final int REQUEST_SHOW_TRAIN_PLANS = 101;

    public BaseActivity activity;
    public ActivityTrainingCategoriesBinding binding;

    /**
     * campId is fixed at construction, while camp and categories stay null until a refresh
     * succeeds; most update methods return early while camp is null.
     */
    public String campId;
    public TrainingCamp camp;
    public List<TrainingCategory> categories;

    public TrainingCategoriesAdapter adapter;

    public ToolbarViewModel toolbarViewModel;

    public TrainingCategoriesViewModel(BaseActivity activity, ActivityTrainingCategoriesBinding binding, String campId, ToolbarViewModel toolbarViewModel) {
        this.activity = activity;
        this.binding = binding;
        this.toolbarViewModel = toolbarViewModel;
        this.campId = campId;
        // The swipe gesture and the indicator's retry both end in refresh().
        binding.swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
        binding.exceptionIndicator.setNoDataResources(R.drawable.ic_empty_run, R.string.match_empty);
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                // autoRefresh shows the refresh animation and fires the refresh listener, so a
                // retry takes the same path as a manual swipe.
                binding.swipeRefresh.autoRefresh();
            }

            @Override
            public void exceptionOccurred(int e) {
            }
        });
        // Must come last: it creates the adapter that updateEmptyIndicator reads in the refresh
        // callbacks, and it starts the first request.
        initList();
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initList hands it to the adapter.
     */
    public View.OnClickListener itemClickListener = v -> onItemClick(v);

    private void onSwipeRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * The dialog and button arguments are ignored; reaching this method means the confirm button
     * was pressed.
     */
    private void onDialogConfirm(@NonNull TrainingCategory category, DialogInterface dialog, int which) {
        startTrainingPlans(category);
    }

    private void onItemClick(View view) {

        if (camp == null) return;

        // Only views whose tag is a TrainingCategory go on; any other tag, or no tag, ignores the
        // click.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof TrainingCategory)) {
            return;
        }

        // Camp times are in seconds, so the clock is cut to seconds as well. Both bounds are
        // inclusive: with start 1000 and end 2000, a time of 999 shows the not-started toast,
        // while 1000 and 2000 both pass.
        long timestamp = System.currentTimeMillis() / 1000;
        if (timestamp < camp.getStartTime()) {               // 还未开始
            ToastUtil.showToast(R.string.training_camp_not_start);
            return;
        }

        if (timestamp > camp.getEndTime()) {                 // 已经结束
            ToastUtil.showToast(R.string.training_camp_already_end);
            return;
        }

        TrainingCategory category = (TrainingCategory)view.getTag();

        // A value of 1 routes through a confirmation dialog whose positive button calls
        // onDialogConfirm; the other button has a null listener and opens nothing.
        if (category.getValue() == 1) {

            DialogUtil.show(activity, 0, R.string.training_fm_tip,
                    R.string.dialog_ok, R.string.dialog_think_more,
                    (d,w) -> onDialogConfirm(category, d, w),
                    null);

        } else {
            // 查看训练集详情
            startTrainingPlans(category);
        }
    }

    public final void startTrainingPlans(@NonNull TrainingCategory trainingCategory) {
        // Hands over the currently loaded camp; onItemClick has already made sure camp is not
        // null.
        Navigator.startTrainingPlans(activity, camp, trainingCategory, REQUEST_SHOW_TRAIN_PLANS);
    }

    public final void updateEmptyIndicator() {
        // Called after new data and after errors. A failed first load therefore shows the no-data
        // view, while a failed later refresh keeps the old list visible.
        if (adapter.getItemCount() > 0) {
            binding.exceptionIndicator.hide();
        } else {
            binding.exceptionIndicator.showNoData();
        }
    }

    public final void loadImage() {
        if (camp == null) return;

        if (!TextUtils.isEmpty(camp.getImg())) {
            Glide.with(activity)
                    .asBitmap()
                    .load(camp.getImg())
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(
                                @NonNull Bitmap resource,
                                @Nullable Transition<? super Bitmap> transition) {

                            // Guards the division below against a zero-width bitmap by hiding the
                            // image.
                            if (resource.getWidth() <= 0) {
                                binding.imgRule.setVisibility(View.GONE);
                                return;
                            }

                            // Keeps the bitmap's aspect ratio at the view's width. For example, a
                            // view 1080 wide with a 750×1500 bitmap gives 1080×1500/750 = 2160;
                            // integer division floors the result.
                            int width = binding.imgRule.getMeasuredWidth();
                            int height = width * resource.getHeight() / resource.getWidth();
                            ViewGroup.LayoutParams lp = binding.imgRule.getLayoutParams();
                            lp.height = height;
                            binding.imgRule.setLayoutParams(lp);
                            binding.imgRule.setImageBitmap(resource);
                            binding.imgRule.setVisibility(View.VISIBLE);
                        }
                    });

        } else {
            binding.imgRule.setVisibility(View.GONE);
        }

        // A missing watch image is stored as an empty string, and TrainingDayViewModel then shows
        // its fallback content background.
        String url = camp.getWatchImg();
        if (url == null) {
            url = "";
        }
        TrainingManager.getInstance().setTrainingDayBgUrl(url);
    }


    public final void updateDateAndTitle() {

        if (camp == null) return;

        // The date range is shown only when both times are positive. The seconds are multiplied by
        // 1000L, so the product stays a long in milliseconds for formatting.
        if (camp.getStartTime() > 0 && camp.getEndTime() > 0) {
            binding.tvDate.setText(String.format(Locale.getDefault(), activity.getString(R.string.training_date_format),
                    DateFormatUtil.formatTrainingDate(camp.getStartTime() * 1000L),
                    DateFormatUtil.formatTrainingDate(camp.getEndTime() * 1000L)));
            binding.vDate.setVisibility(View.VISIBLE);
        } else {
            binding.vDate.setVisibility(View.GONE);
        }

        toolbarViewModel.title.set(camp.getName());
    }

    public final void updateAdapterData() {
        // A response without schedule types leaves the adapter's current list untouched.
        if (categories == null) return;
        adapter.setData(categories);
        updateEmptyIndicator();
    }

    public final void refresh() {

        TrainingManager.getInstance()
                .getCampDetail(campId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TrainingCampResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TrainingCampResponse campResponse) {
                        // Stops the spinner first, whatever the response contains.
                        binding.swipeRefresh.finishRefresh();
                        camp = campResponse.getTrainCamp();
                        categories = campResponse.getScheduleTypes();

                        // Order matters only in that camp must be assigned above, since all three
                        // updates read the fields just set.
                        updateDateAndTitle();

                        updateAdapterData();

                        loadImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.swipeRefresh.finishRefresh();
                        // The error message goes to a toast, and the indicator then reflects
                        // whatever the adapter still holds.
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        updateEmptyIndicator();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void initList() {
        adapter = new TrainingCategoriesAdapter(activity, itemClickListener);
        binding.lstCategories.setLayoutManager(new LinearLayoutManager(activity));
        binding.lstCategories.setAdapter(adapter);

        refresh();
    }
}
