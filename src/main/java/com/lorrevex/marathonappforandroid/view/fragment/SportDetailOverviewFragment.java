/*
 * Supplies the overview tab of a sport detail screen and turns the shown run into two share
 * images. getScreenshot only registers a listener on the map view. When the map delivers a
 * screenshot, composeShareImages inflates two detached layouts and fills them from mRunBrief and
 * mRunRecord, which the base fragment holds. It then measures, lays out and draws each layout into
 * an ARGB_8888 bitmap. A non-empty "ACTIVITY_SHARE_IMAGE" preference decides whether the social
 * layout is drawn at once or after a one-second delay on the main thread. Each lifecycle callback
 * is forwarded to the view model once initViewModel has created it.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailOverviewBinding;
import com.lorrevex.marathonappforandroid.util.BitmapUtil;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.viewmodel.SportDetailOverviewViewModel;

import logging.Logger;

public class SportDetailOverviewFragment  extends SportDetailBaseFragment<FragmentSportDetailOverviewBinding>{
    /**
     * Holds the last social card drawn. With a stored share image it is written later on the main
     * thread.
     */
    public Bitmap shareBitmap;
    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_sport_detail_overview;
    }

    @Override
    public boolean isMapHidden() {
        // The cast needs viewModel to be the SportDetailOverviewViewModel that initViewModel sets.
        // The map counts as hidden exactly when the view model reports it is not shown.
        return !((SportDetailOverviewViewModel)viewModel).isMapShown();
    }

    @Override
    public void getScreenshot(ScreenshotCallback callback) {
        // No image is composed here. The lambda captures callback and runs composeShareImages with
        // whatever bitmap the map later hands to the listener.
        getViewBinding().map.setMaraMapScreenShotListener(
                bmp -> composeShareImages(callback, bmp));
    }

    /**
     * Builds both share cards off screen from the map screenshot. A null callback means nothing is
     * built. onReceived always gets the map card. onSocialBitmap gets the social card, either
     * before it on this thread or later on the main thread.
     */
    private void composeShareImages(ScreenshotCallback callback, Bitmap bitmap){
        if(callback == null){
            return ;
        }
        // Both layouts are inflated with a null parent, so they stay detached and are never shown.
        // Their sizes come only from the measure pass further down.
        View layoutMap = View.inflate(getActivity(), R.layout.layout_share_sport_map, null);
        View socialLayout = View.inflate(getActivity(),
                R.layout.layout_social_share_run, null);
        View userInfoLayout = layoutMap.findViewById(R.id.v_userInfo);
        ShareKit.populateShareSportUserInfo(userInfoLayout, mRunBrief);
        TextView tvDistance = layoutMap.findViewById(R.id.tv_distance);
        TextView tvDuration = layoutMap.findViewById(R.id.tv_duration);
        TextView tvDurationText = layoutMap.findViewById(R.id.tv_duration_text);
        TextView tvCalories = layoutMap.findViewById(R.id.tv_calorie);

        TextView tvTime = socialLayout.findViewById(R.id.tv_run_time);
        TextView tvSocialShareDistance = socialLayout.findViewById(R.id.tv_distance);
        TextView tvSocialShareDuration = socialLayout.findViewById(R.id.tv_duration);
        TextView tvPace = socialLayout.findViewById(R.id.tv_pace);
        TextView tvPaceText = socialLayout.findViewById(R.id.tv_pace_text);
        RelativeLayout rlBg = socialLayout.findViewById(R.id.rl_bg);
        ImageView ivRun = socialLayout.findViewById(R.id.iv_run);
        // With a stored share image URI, that image is loaded into ivRun and the random background
        // is skipped. The same preference is checked again before drawing the social card, so the
        // delayed path goes with this load.
        if(!TextUtils.isEmpty(SpUtil.getInstance().getString("ACTIVITY_SHARE_IMAGE", ""))){
            ImageLoadUtil.getInstance().loadImage(getActivity(), Uri.parse(SpUtil
                            .getInstance().getString("ACTIVITY_SHARE_IMAGE", "")),
                    0, ivRun);
        } else {
            // Picks a random background from the cycling or running array. nextInt(length) gives
            // an index from 0 to length - 1, so an empty array would make nextInt throw
            // IllegalArgumentException.
            int resId = mRunBrief.isCycling() ? mCyclingIds[mRandom.nextInt(mCyclingIds.length)]
                    : mResIds[mRandom.nextInt(mResIds.length)];
            rlBg.setBackgroundResource(resId);
        }
        // Only cycling swaps the labels to speed and cycling duration. Running keeps the texts the
        // layouts define.
        if (mRunBrief.isCycling()) {
            tvPaceText.setText(R.string.new_sport_speed);
            tvDurationText.setText(R.string.sport_detail_cycling_duration);
        }
        tvTime.setText(ShareKit.formatSocialShareTime(mRunBrief.getStartTime()));
        tvSocialShareDistance.setText(MarathonDataUtils.formatDistanceMeterForSingleRun(mRunRecord.getDistance()));
        // The duration is rounded to the nearest whole value here, so 59.6 becomes 60.
        tvSocialShareDuration.setText(MarathonDataUtils.formatDurationForSingleRun(Math.round(mRunRecord.getDuration())));
        // The average pace is rounded first. Cycling formats it as a speed, and running formats it
        // as minutes and seconds.
        String paceStr = mRunBrief.isCycling() ? MarathonDataUtils.formatSpeed(Math.round(mRunRecord.getAvrPace()))
                : MarathonDataUtils.formatMMSSPace(Math.round(mRunRecord.getAvrPace()));
        tvPace.setText(paceStr);
        ImageView imgMap = layoutMap.findViewById(R.id.img_map);
        // The screenshot is turned into a centred square sized from 375dp, so the map card gets a
        // fixed map area whatever the screen size.
        Bitmap bmpMap = BitmapUtil.centerSquareScaleBitmap(bitmap, DensityUtils.dip2px(375.0F));
        imgMap.setImageBitmap(bmpMap);
        tvDistance.setText(MarathonDataUtils.formatDistanceMeterForSingleRun(mRunRecord.getDistance()));
        // The (int) cast truncates, so 59.6 becomes 59 on the map card.
        tvDuration.setText(MarathonDataUtils.formatDurationForSingleRun((int) mRunRecord.getDuration()));
        // The stored calorie is used only when it is strictly above 0. Zero or a negative value
        // falls back to an estimate from distance. Float.compare ranks NaN above 0, so a NaN
        // calorie is kept as it is.
        float calories = Float.compare(mRunBrief.getCalorie(), 0.0f) > 0 ? mRunBrief.getCalorie()
                : MarathonDataUtils.calculateCalories((float) mRunRecord.getDistance());
        tvCalories.setText(MarathonDataUtils.formatCalories(calories));
        TypefaceUtils.getInstance().setExtraBoldItalic(tvDistance, tvDuration, tvCalories, tvSocialShareDistance,tvSocialShareDuration, tvPace, tvTime);
        // UNSPECIFIED lets the detached layout take its natural size. layout() has to follow,
        // because without it getWidth and getHeight stay 0 and createBitmap below would throw.
        layoutMap.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED));
        layoutMap.layout(0, 0, layoutMap.getMeasuredWidth(), layoutMap.getMeasuredHeight());
        socialLayout.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED));
        socialLayout.layout(0, 0, socialLayout.getMeasuredWidth(), socialLayout.getMeasuredHeight());

        // The map card is always drawn on the calling thread, before either branch below.
        Bitmap resultBitmap = Bitmap.createBitmap(layoutMap.getWidth(), layoutMap.getHeight(), Bitmap.Config.ARGB_8888);
        layoutMap.draw(new Canvas(resultBitmap));
        if(!TextUtils.isEmpty(SpUtil.getInstance().getString("ACTIVITY_SHARE_IMAGE", ""))){
            // give the image loader time to fill ivRun before drawing the social layout
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // socialLayout and callback are captured by the delayed task, so the detached
                // views stay alive until it runs a second later.
                shareBitmap = Bitmap.createBitmap(
                        socialLayout.getWidth(), socialLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(shareBitmap);
                socialLayout.draw(canvas);
                // Runs on the main thread, after onReceived has already been called below.
                callback.onSocialBitmap(shareBitmap);
            }, 1000);
        }else{
            // The background here is a resource that is already set, so the social card can be
            // drawn at once. On this path onSocialBitmap is called before onReceived.
            shareBitmap = Bitmap
                    .createBitmap(socialLayout.getWidth(), socialLayout.getHeight(), Bitmap.Config.ARGB_8888);
            socialLayout.draw(new Canvas(shareBitmap));
            callback.onSocialBitmap(shareBitmap);
        }
        // onReceived is always called on the thread that ran composeShareImages, whichever branch
        // ran above.
        callback.onReceived(resultBitmap);

    }

    @Override
    public void initViewModel() {
        // Builds the view model only once. If the constructor throws, the error is logged and
        // viewModel stays null, so every lifecycle forward below does nothing.
        if (viewModel == null) {
            try {
                SportDetailOverviewViewModel model = new SportDetailOverviewViewModel(this, getViewBinding());
                getViewBinding().setVm(model);
                // The run brief is passed to the view model after it is bound to the layout.
                model.setRunBrief(mRunBrief);
                viewModel = model;
            } catch (Exception e) {
                Logger.error("run detail overview", e);
            }
        }
    }

    @Override
    public void onLowMemory() {
        // Each lifecycle override calls super first and then forwards to the view model only when
        // it exists.
        super.onLowMemory();
        if (viewModel != null) {
            viewModel.onLowMemory();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.onDestroyView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onPause();
        }
    }
}
