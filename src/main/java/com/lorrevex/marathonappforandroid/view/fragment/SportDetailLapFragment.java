/*
 * Lap (split) detail page. It binds a SportDetailLapViewModel and builds a share image for the
 * callback. getScreenshot renders an off-screen header with the headline pace plus fastest and
 * slowest, as speed for cycling or mm:ss pace otherwise. It captures the whole lap list through
 * ViewUtil and stacks both onto a background-filled bitmap. Only onReceived is called.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailLapBinding;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.ViewUtil;
import com.lorrevex.marathonappforandroid.viewmodel.SportDetailLapViewModel;

import logging.Logger;

@SuppressWarnings("ALL")
public class SportDetailLapFragment extends SportDetailBaseFragment<FragmentSportDetailLapBinding> {

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_sport_detail_lap;
    }

    @Override
    public void initViewModel() {
        // The null guard keeps a single view model across repeated calls. A failure is logged and
        // leaves viewModel null for a later retry.
        if (null == viewModel) {
            try {
                SportDetailLapViewModel vm = new SportDetailLapViewModel(this, getViewBinding());
                getViewBinding().setVm(vm);
                viewModel = vm;
            } catch (Exception e) {
                Logger.error("run detail lap", e);
            }
        }
    }

    @Override
    public void getScreenshot(ScreenshotCallback callback) {
        // mRunRecord and mRunBrief must both be set, or the reads below throw a
        // NullPointerException.
        View topView = View.inflate(getActivity(), R.layout.layout_share_sport_lap_top, null);
        TextView tvPace = (TextView) topView.findViewById(R.id.tv_pace);
        TextView tvPaceText = (TextView) topView.findViewById(R.id.tv_pace_text);
        TextView tvFastest = (TextView) topView.findViewById(R.id.tv_fast);
        TextView tvSlowest = (TextView) topView.findViewById(R.id.tv_slow);

        TypefaceUtils.getInstance().setExtraBoldItalic(tvPace, tvFastest, tvSlowest);
        // 平均配速
        double pace = mRunRecord.getDistance() < 2000 ? mRunRecord.getMaxPace() : mRunRecord.getAvrPace();
        // The headline value is the record's max pace when getDistance() is below 2000 (for
        // example 1500), and its average pace otherwise (for example 5000). Cycling formats all
        // three values with formatSpeed.
        if (mRunBrief.isCycling()) {
            // 骑行平均速度
            tvPace.setText(MarathonDataUtils.formatSpeed(Math.round(pace)));
            // Only the cycling branch replaces this label. Otherwise tvPaceText keeps the text
            // from the layout.
            tvPaceText.setText(R.string.sport_detail_avg_speed);
            // 最快配速
            tvFastest.setText(MarathonDataUtils.formatSpeed(Math.round(mRunRecord.getMaxPace())));
            // 最慢配速
            tvSlowest.setText(MarathonDataUtils.formatSpeed(Math.round(mRunRecord.getMinPace())));
        } else {
            // Values are rounded to the nearest whole number before mm:ss formatting.
            tvPace.setText(MarathonDataUtils.formatMMSSPace(Math.round(pace)));
            // 最快配速
            tvFastest.setText(MarathonDataUtils.formatMMSSPace(Math.round(mRunRecord.getMaxPace())));
            // 最慢配速
            tvSlowest.setText(MarathonDataUtils.formatMMSSPace(Math.round(mRunRecord.getMinPace())));
        }

        // Measuring with UNSPECIFIED and then laying out gives the detached header the non-zero
        // size that createBitmap needs.
        topView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        topView.layout(0, 0, topView.getMeasuredWidth(), topView.getMeasuredHeight());
        Bitmap topBitmap = Bitmap.createBitmap(topView.getWidth(), topView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(topBitmap);
        topView.draw(canvas);

        // 生成分段列表的截图
        RecyclerView rvLaps = getViewBinding().lstLaps;
        // The same background color is passed in as for the merged image, so the list capture
        // blends with it.
        Bitmap recyclerBitmap = ViewUtil.getScreenshotFromRecyclerView(rvLaps, ContextCompat.getColor(getActivity(), R.color.new_sport_black));

        // The width comes from the list capture. The height is header plus list plus a 20dp strip
        // left in the background color.
        Bitmap mergedBitmap = Bitmap.createBitmap(recyclerBitmap.getWidth(), topBitmap.getHeight() + recyclerBitmap.getHeight() + DensityUtils.dip2px(20), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(mergedBitmap);
        canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.new_sport_black));
        canvas.drawBitmap(topBitmap, 0, 0, new Paint());
        canvas.drawBitmap(recyclerBitmap, 0, topBitmap.getHeight(), new Paint());
        // The source bitmaps are freed after drawing. The merged bitmap goes to the callback.
        topBitmap.recycle();
        recyclerBitmap.recycle();
        callback.onReceived(mergedBitmap);
    }
}
