/*
 * Heart-rate detail page. It binds a SportDetailHrViewModel to its layout and builds a share image
 * for the callback. getScreenshot renders an off-screen header showing average, maximum and
 * minimum heart rate. It then captures the on-screen chart container and stacks both onto one
 * background-filled bitmap. Only onReceived is called, never onSocialBitmap.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.HrBasicInfo;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailHrBinding;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.viewmodel.SportDetailHrViewModel;

import logging.Logger;

public class SportDetailHrFragment extends SportDetailBaseFragment<FragmentSportDetailHrBinding> {

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_sport_detail_hr;
    }

    @Override
    public void initViewModel() {
        // The null guard keeps a single view model across repeated calls. An exception is logged
        // and leaves viewModel null, so the next record change tries again.
        if (null == viewModel) {
            try {
                SportDetailHrViewModel vm = new SportDetailHrViewModel(this, getViewBinding());
                getViewBinding().setVm(vm);
                viewModel = vm;
            } catch (Exception e) {
                Logger.error("run detail hr", e);
            }
        }
    }

    @Override
    public void getScreenshot(ScreenshotCallback callback) {
        // The step-share header layout is reused here, and its number, cadence and length slots
        // carry the average, maximum and minimum heart rate.
        View topView = View.inflate(getActivity(), R.layout.layout_share_sport_step_top, null);
        ImageView ivType = (ImageView) topView.findViewById(R.id.iv_type);
        TextView tvStepNum = (TextView) topView.findViewById(R.id.tv_step_num);
        TextView tvStepNumText = (TextView) topView.findViewById(R.id.tv_step_num_text);
        TextView tvStepCadence = (TextView) topView.findViewById(R.id.tv_step_cadence);
        TextView tvStepCadenceText = (TextView) topView.findViewById(R.id.tv_step_cadence_text);
        TextView tvStepLength = (TextView) topView.findViewById(R.id.tv_step_length);
        TextView tvStepLengthText = (TextView) topView.findViewById(R.id.tv_step_length_text);

        ivType.setImageResource(R.drawable.ic_sport_detail_hr);
        TypefaceUtils.getInstance().setExtraBoldItalic(tvStepNum, tvStepCadence, tvStepLength);
        // mRunRecord must already be set, or this call throws a NullPointerException.
        final HrBasicInfo info = MarathonDataUtils.calculateHrBasicInfo(mRunRecord.getHbInfo());

        tvStepNum.setText(String.valueOf(info.getAvg()));
        tvStepNumText.setText(R.string.run_detail_title_hr_avg);

        tvStepCadence.setText(String.valueOf(info.getMax()));
        tvStepCadenceText.setText(R.string.sport_detail_hr_max);

        tvStepLength.setText(String.valueOf(info.getMin()));
        tvStepLengthText.setText(R.string.sport_detail_hr_min);

        // UNSPECIFIED specs let the detached header take its wanted size. Layout then fixes the
        // width and height that createBitmap reads; without it both are 0 and createBitmap throws.
        topView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        topView.layout(0, 0, topView.getMeasuredWidth(), topView.getMeasuredHeight());
        Bitmap topBitmap = Bitmap.createBitmap(topView.getWidth(), topView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(topBitmap);
        topView.draw(canvas);

        // 生成图表的截图
        View rlChart = getViewBinding().rlChart;

        // The chart is drawn at its current on-screen size, so it must already be laid out with a
        // non-zero width and height.
        Bitmap chartBitmap = Bitmap.createBitmap(rlChart.getWidth(), rlChart.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(chartBitmap);

        rlChart.draw(canvas);

        // The width comes from the chart, so a wider header is clipped. The height is header plus
        // chart plus 20dp; for example, 300 + 800 + 60 px at 3x density gives 1160 px, leaving a
        // plain background strip at the bottom.
        Bitmap mergedBitmap = Bitmap.createBitmap(chartBitmap.getWidth(), topBitmap.getHeight() + chartBitmap.getHeight() + DensityUtils.dip2px(20), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(mergedBitmap);
        canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.new_sport_black));
        canvas.drawBitmap(topBitmap, 0, 0, new Paint());
        canvas.drawBitmap(chartBitmap, 0, topBitmap.getHeight(), new Paint());
        // The source bitmaps are freed once drawn. Only the merged bitmap goes to the callback.
        topBitmap.recycle();
        chartBitmap.recycle();
        callback.onReceived(mergedBitmap);
    }
}
