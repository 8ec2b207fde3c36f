/*
 * Supplies the step-data tab of a sport detail screen and builds its share image on the calling
 * thread. getScreenshot inflates a detached header holding the step count, cadence and stride
 * length, draws it, and captures the chart view that is already on screen. It then stacks the
 * header above the chart on a canvas filled with the new_sport_black colour. initViewModel creates
 * and binds the view model only once, and logs any failure.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailStepBinding;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.viewmodel.SportDetailStepViewModel;

import logging.Logger;

public class SportDetailStepFragment extends SportDetailBaseFragment<FragmentSportDetailStepBinding> {
    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_sport_detail_step;
    }

    @Override
    public void getScreenshot(ScreenshotCallback callback) {
        View topView = View.inflate(getActivity(), R.layout.layout_share_sport_step_top, null);
        TextView tvStepNum = topView.findViewById(R.id.tv_step_num);
        TextView tvStepCadence = topView.findViewById(R.id.tv_step_cadence);
        TextView tvStepLength = topView.findViewById(R.id.tv_step_length);
        TypefaceUtils.getInstance().setExtraBoldItalic(tvStepNum, tvStepCadence, tvStepLength);
        // The cast drops any fractional part of the total step number.
        tvStepNum.setText(String.valueOf((int) mRunRecord.getTotalStepNum()));
        tvStepCadence.setText(MarathonDataUtils.formatCadence(mRunRecord.getAvrStepFreq()));
        tvStepLength.setText(MarathonDataUtils.formatStepLength(mRunRecord.getAvrStepLength()));
        // Measuring with UNSPECIFIED and then calling layout() gives the detached header a real
        // size. A zero width or height would make createBitmap throw.
        topView.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED));
        topView.layout(0, 0, topView.getMeasuredWidth(), topView.getMeasuredHeight());
        Bitmap topBitmap = Bitmap.createBitmap(topView.getWidth(), topView.getHeight(), Bitmap.Config.ARGB_8888);
        topView.draw(new Canvas(topBitmap));

        // The chart must already be laid out on screen. If its width or height is 0, createBitmap
        // throws IllegalArgumentException.
        View chartView = getViewBinding().rlChart;
        Bitmap bitmap = Bitmap.createBitmap(chartView.getWidth(), chartView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        chartView.draw(bitmapCanvas);

        // The width follows the chart only, so a wider header is clipped. The height adds header,
        // chart and 20dp, so a 300px header over a 600px chart gives 900px plus the 20dp band at
        // the bottom.
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), topBitmap.getHeight() + bitmap.getHeight() + DensityUtils.dip2px(20.0F), Bitmap.Config.ARGB_8888);
        Canvas resultCanvas = new Canvas(resultBitmap);
        // The canvas is filled before the bitmaps are drawn, so transparent areas and the bottom
        // band show this colour.
        resultCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.new_sport_black));
        resultCanvas.drawBitmap(topBitmap, 0.0F, 0.0F, new Paint());
        resultCanvas.drawBitmap(bitmap, 0.0F, topBitmap.getHeight(), new Paint());
        // The two intermediate bitmaps are recycled once they are copied into resultBitmap.
        // resultBitmap itself goes to the callback.
        topBitmap.recycle();
        bitmap.recycle();
        callback.onReceived(resultBitmap);
    }

    @Override
    public void initViewModel() {
        // If the constructor throws, the error is logged and viewModel stays null.
        if (viewModel == null) {
            try {
                SportDetailStepViewModel model = new SportDetailStepViewModel(this, getViewBinding());
                getViewBinding().setVm(model);
                viewModel = model;
            } catch (Exception e) {
                Logger.error("run detail chart", e);
            }
        }
    }
}
