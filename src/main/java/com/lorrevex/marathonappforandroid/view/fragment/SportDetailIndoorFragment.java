/*
 * Indoor sport detail page. Its view model also receives the current brief when it is created.
 * getScreenshot inflates two off-screen layouts and fills them from mRunRecord and mRunBrief: a
 * summary card with user info and the map area removed, and a social run card on a random
 * background. Both are rendered to bitmaps and delivered, the social card first.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailIndoorBinding;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.viewmodel.SportDetailIndoorViewModel;

import logging.Logger;

@SuppressWarnings("ALL")
public class SportDetailIndoorFragment extends SportDetailBaseFragment<FragmentSportDetailIndoorBinding> {

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_sport_detail_indoor;
    }

    @Override
    public void initViewModel() {
        if (null == viewModel) {
            try {
                SportDetailIndoorViewModel vm = new SportDetailIndoorViewModel(this, getViewBinding());
                getViewBinding().setVm(vm);
                // The base setRunBrief forwards only when viewModel exists, so a brief set earlier
                // is passed on here.
                vm.setRunBrief(mRunBrief);
                viewModel = vm;
            } catch (Exception e) {
                Logger.error("run detail indoor", e);
            }
        }
    }

    @Override
    public boolean needUpdatedRunBrief() {
        // Keeps every setRunBrief call forwarding the brief, even when it is the same instance.
        return true;
    }

    @Override
    public void getScreenshot(ScreenshotCallback callback) {
        // A null callback skips all work. Otherwise mRunBrief and mRunRecord must both be set, or
        // the calls below throw a NullPointerException.
        if (null != callback) {
            View mapView = View.inflate(getActivity(), R.layout.layout_share_sport_map, null);
            View runView = View.inflate(getActivity(), R.layout.layout_social_share_run, null);

            View vLastLocation = mapView.findViewById(R.id.v_userInfo);
            ShareKit.populateShareSportUserInfo(vLastLocation, mRunBrief);

            TextView tvDistance = (TextView) mapView.findViewById(R.id.tv_distance);
            TextView tvDuration = (TextView) mapView.findViewById(R.id.tv_duration);
            TextView tvCalorie = (TextView) mapView.findViewById(R.id.tv_calorie);

            FrameLayout flMap = (FrameLayout) mapView.findViewById(R.id.fl_map);
            // GONE removes the map frame from measurement, so the summary card is sized without a
            // map area.
            flMap.setVisibility(View.GONE);

            TextView tvRunTime = (TextView) runView.findViewById(R.id.tv_run_time);
            TextView tvRunDistance = (TextView) runView.findViewById(R.id.tv_distance);
            TextView tvRunDuration = (TextView) runView.findViewById(R.id.tv_duration);
            TextView tvRunPace = (TextView) runView.findViewById(R.id.tv_pace);
            RelativeLayout rlBg = (RelativeLayout) runView.findViewById(R.id.rl_bg);
            ImageView ivRun = (ImageView) runView.findViewById(R.id.iv_run);

            tvRunTime.setText(ShareKit.formatSocialShareTime(mRunBrief.getStartTime()));

            tvRunDistance.setText(MarathonDataUtils.formatDistanceMeterForSingleRun(mRunRecord.getDistance()));
            // The run card rounds the duration, while the summary card below truncates it with an
            // int cast. For example, 125.6 becomes 126 here but 125 there.
            tvRunDuration.setText(MarathonDataUtils.formatDurationForSingleRun(Math.round(mRunRecord.getDuration())));
            tvRunPace.setText(MarathonDataUtils.formatMMSSPace(Math.round(mRunRecord.getAvrPace())));
            // A new random background is chosen on each call, so repeated screenshots can differ.
            rlBg.setBackgroundResource(mResIds[mRandom.nextInt(mResIds.length)]);

            tvDistance.setText(MarathonDataUtils.formatDistanceMeterForSingleRun(mRunRecord.getDistance()));
            tvDuration.setText(MarathonDataUtils.formatDurationForSingleRun((int) mRunRecord.getDuration()));
            // The brief's calorie value is used only when it is above 0. Zero or a negative value
            // falls back to an estimate calculated from the record's distance.
            tvCalorie.setText(MarathonDataUtils.formatCalories(Float.compare(mRunBrief.getCalorie(), 0) > 0 ? mRunBrief.getCalorie() : MarathonDataUtils.calculateCalories((float) mRunRecord.getDistance())));

            TypefaceUtils.getInstance().setExtraBoldItalic(tvDistance, tvDuration, tvCalorie,
                    tvRunDistance, tvRunDuration, tvRunPace, tvRunTime);
            // Each detached view must be measured and laid out before its width and height can
            // size a bitmap; otherwise they are 0.
            mapView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mapView.layout(0, 0, mapView.getMeasuredWidth(), mapView.getMeasuredHeight());

            runView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            runView.layout(0, 0, runView.getMeasuredWidth(), runView.getMeasuredHeight());

            Bitmap mapBitmap = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mapBitmap);
            mapView.draw(canvas);

            Bitmap runBitmap = Bitmap.createBitmap(runView.getWidth(), runView.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(runBitmap);
            runView.draw(canvas);
            // The bitmaps are not recycled here, so their ownership passes to the callback.
            callback.onSocialBitmap(runBitmap);
            callback.onReceived(mapBitmap);
        }
    }
}
