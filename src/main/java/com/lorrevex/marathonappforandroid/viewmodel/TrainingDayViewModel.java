/*
 * Fills one training-day page from its fragment's arguments. The constructor reads the total day
 * count and the serialized TrainingDay, then bindDay sets the observable date, name, description
 * and index fields and drives the image views directly. A day shows as finished only once its date
 * has been reached. The background comes from the URL that TrainingManager holds, with a fallback
 * content background when that URL is empty.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.training.TrainingDay;
import com.lorrevex.marathonappforandroid.databinding.ItemTrainingDayBinding;
import com.lorrevex.marathonappforandroid.manager.TrainingManager;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.view.fragment.TrainingDayFragment;

import java.util.Locale;

import timber.log.Timber;

public class TrainingDayViewModel extends BaseViewModel {

    public final ObservableField<String> date = new ObservableField<>();

    public final ObservableField<String> name = new ObservableField<>();

    public final ObservableField<String> desc = new ObservableField<>();

    public final ObservableField<String> index = new ObservableField<>();

    public int dayCount;

    public ItemTrainingDayBinding binding;

    public TrainingDayViewModel(TrainingDayFragment fragment, ItemTrainingDayBinding binding) {
        this.binding = binding;
        // Defaults to 0 if the argument is absent. It must be read before bindDay, because the
        // index label uses it.
        dayCount = fragment.getArguments().getInt("TRAINING_DAY_SIZE", 0);
        bindDay((TrainingDay) fragment.getArguments().getSerializable("TRAINING_DETAIL_DATA"));
    }

    public void dummy(View view) {

    }

    public final void bindDay(TrainingDay day) {
        // A null day leaves every field and view unchanged.
        if (day == null) return;

        Timber.e("TrainingDayFragment index is " + day.getIndex());

        // ymd is in seconds, so it is scaled to milliseconds. The text shows the weekday and date
        // without the year.
        date.set(DateUtils.formatDateTime(NortaRixApplication.getAppContext(), day.getYmd() * 1000L, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY));
        desc.set(day.getDescription());
        name.set(day.getName());

        // 当前日期 >= 训练日期，看完成标识
        boolean isFinished = System.currentTimeMillis() >= day.getYmd() * 1000L ? day.hasFinished() : false;
        // Days still in the future always get the not-finished icon, whatever hasFinished reports.
        binding.ivFinishStatus.setImageResource(isFinished ? R.drawable.ic_training_day_finished : R.drawable.ic_training_day_not_finished);

        // The stored index is zero-based: index 2 of a 7-day plan becomes 3 and 7 in the format
        // string.
        index.set(String.format(Locale.getDefault(), NortaRixApplication.getAppContext().getString(R.string.training_day_index_format), day.getIndex() + 1, dayCount));

        String trainingDayBgUrl = TrainingManager.getInstance().getTrainingDayBgUrl();

        // The URL is empty when the camp had no watch image, and then the content background is
        // shown instead.
        if (!TextUtils.isEmpty(trainingDayBgUrl)) {
            ImageLoadUtil.getInstance().loadImage(NortaRixApplication.getAppContext(), trainingDayBgUrl, binding.ivBg, 0);
            binding.ivContentBg.setVisibility(View.GONE);
        } else {
            binding.ivBg.setImageBitmap(null);
            binding.ivContentBg.setVisibility(View.VISIBLE);
        }
    }
}
