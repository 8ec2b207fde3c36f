/*
 * Plays the welcome screen's opening animation and passes lifecycle events to a WelcomeViewModel
 * built from the view binding. initView starts three animator sets at once. The first shrinks the
 * logo image and stretches the relative layout while its background corners round. The second
 * starts after a 100 ms delay and shrinks and fades that layout while the corners grow further.
 * The third swaps the logo for the video player. Corner animators redraw the background bitmap on
 * every frame through applyRoundCorners, and the percent layout is unclickable from the first
 * set's start until the second set ends.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityWelcomeBinding;
import com.lorrevex.marathonappforandroid.viewmodel.WelcomeViewModel;
import com.nortarix.runservice.util.MaraLogger;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> {

	private WelcomeViewModel viewModel;

	@Override
	public int getContentViewLayoutId() {
		return R.layout.activity_welcome;
	}



	@Override
	public void initView(Bundle savedInstanceState) {
		// The view model must be created here, because every lifecycle override below calls it
		// without a null check.
		viewModel = new WelcomeViewModel(getViewBinding(),mActivity);
		getViewBinding().setViewModel(viewModel);
		SimpleExoPlayerView videoView = (SimpleExoPlayerView) findViewById(R.id.player_view);

		RelativeLayout relativeLayout = getViewBinding().relativeLayout;
		ImageView imgLogo =	getViewBinding().imgLogo;
		ImageView logo =getViewBinding().logo;
		PercentRelativeLayout percentLayout = getViewBinding().percentLayout;



		// In the first 200 ms the layout grows to twice its height but narrows only to 94 percent
		// of its width.
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(relativeLayout, "scaleY", new float[]{ 1f, 2f });
		final ObjectAnimator scaleX = ObjectAnimator.ofFloat(relativeLayout, "scaleX", new float[]{ 1f, 0.94f });
		final ObjectAnimator imgAlpha = ObjectAnimator.ofFloat(imgLogo, "alpha",
				new float[]{ 1f, 0     });
		final ObjectAnimator imgScaleY = ObjectAnimator.ofFloat(imgLogo, "scaleY",
				new float[]{ 1f, 0     });
		final ObjectAnimator imgScaleX = ObjectAnimator.ofFloat(imgLogo, "scaleX",
				new float[]{ 1f, 0     });

		Resources resources = getResources();
		Drawable originDrawable = resources.getDrawable(R.drawable.ic_main_bottom_bg);
		// The cast assumes the resource is a bitmap drawable; any other drawable type throws
		// ClassCastException here.
		final Bitmap bitmap = ((BitmapDrawable) originDrawable).getBitmap();
		final Paint paint = new Paint();
		// The corner factor runs from 0 to 0.2, so with the scale of 125 in applyLargeCorners the
		// radius grows from 0 to 25 pixels.
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 0.2f);
		valueAnimator.setInterpolator(new DecelerateInterpolator());
		valueAnimator.addUpdateListener(animation -> applyLargeCorners(bitmap, paint, relativeLayout, animation));


		long delay = 200;
		AnimatorSet set = new AnimatorSet();
		set.setInterpolator(new  DecelerateInterpolator(2F));
		set.setDuration(200);
		set.play(scaleX).with(scaleY).with(imgAlpha).with(imgScaleY).with(imgScaleX).with(valueAnimator);
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				percentLayout.setClickable(false);
				super.onAnimationStart(animation);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Positions are read only when the first set ends, after its scaling has been
				// applied; with the layout at y 600 and the percent layout at y 200, translationY
				// runs from 0 to 400 over 400 ms.
				layoutY = relativeLayout.getY();
				percentLayoutY = percentLayout.getY();
				ObjectAnimator relativeYAni= ObjectAnimator.ofFloat(relativeLayout, "translationY",
						new float[]{ 0, layoutY-percentLayoutY});
				relativeYAni.setDuration(400);
				relativeYAni.start();
				super.onAnimationEnd(animation);
			}
		});
        set.start();


		// These start values sit close to where the first set leaves the layout (0.94 wide, 2
		// high) and take it down to 80 percent width and half height.
		ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(relativeLayout, "scaleX",
				new float[]{ 0.93f, 0.8f});
		ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(relativeLayout, "scaleY",
				new float[]{ 1.9f,0.5f});

		ObjectAnimator defaultAlphaAni = ObjectAnimator.ofFloat(relativeLayout, "alpha",
				new float[]{ 1f,0});
		// The fade starts 300 ms after the other animations in this set.
		defaultAlphaAni.setStartDelay(300);
		// A factor from 0.22 to 1 with a scale of 100 gives radii from 22 to 100 pixels, close to
		// the 25 pixels the first set ends on.
		ValueAnimator defaultCornerAni = ValueAnimator.ofFloat(0.22f,1f);
		defaultCornerAni.addUpdateListener(animation -> applyDefaultCorners(bitmap, paint, relativeLayout, animation));

		AnimatorSet set1 = new AnimatorSet();
		// delay / 2 is 100 ms, so this set begins while the 200 ms first set is still running.
		set1.setStartDelay(delay/2);
		set1.setDuration(400);

		set1.play(scaleX1).with(scaleY1).with(defaultCornerAni).with(defaultAlphaAni);
		set1.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {

				// Clicks come back only here, so the percent layout ignores taps for about the 100
				// ms delay plus the 400 ms duration.
				percentLayout.setClickable(true);
				super.onAnimationEnd(animation);
			}
		});


		set.play(set1);
        set1.start();

		AnimatorSet set2 = new AnimatorSet();

		final ObjectAnimator defaultLogoAni= ObjectAnimator.ofFloat(logo, "alpha",
				new float[]{ 1f,0});
		// The video view fades in 300 ms after the logo starts fading out, and each fade lasts 800
		// ms.
		final ObjectAnimator defaultAni= ObjectAnimator.ofFloat(videoView, "alpha",
				new float[]{ 0,1f});
		defaultAni.setStartDelay(300);
		set2.setDuration(800);
		set2.play(defaultLogoAni).with(defaultAni);
		set2.start();
	}
	/**
	 * A scale of 125 on the 0 to 0.2 animator gives a peak radius of 25 pixels.
	 */
	void applyLargeCorners(Bitmap bitmap, Paint paint,
						   RelativeLayout relativeLayout, ValueAnimator valueAnimator) {
		applyRoundCorners(valueAnimator, bitmap, paint, relativeLayout, 125);
	}
	/**
	 * A scale of 100 on the 0.22 to 1 animator gives radii from 22 to 100 pixels.
	 */
	void applyDefaultCorners(Bitmap bitmap, Paint paint,
						   RelativeLayout relativeLayout, ValueAnimator valueAnimator) {
		applyRoundCorners(valueAnimator, bitmap, paint, relativeLayout, 100);
	}

	@Override
	public void onStart() {
		super.onStart();
		viewModel.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		viewModel.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		viewModel.onPause();
	}

	/**
	 * Tear-down calls reach the view model before the superclass runs, while start-up calls reach
	 * it after.
	 */
	@Override
	public void onStop() {
		viewModel.onStop();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		viewModel.onDestroy();
		super.onDestroy();
	}

	/**
	 * Top positions captured when the first animator set ends; their difference is the slide
	 * distance.
	 */
	private float layoutY;
	private float percentLayoutY;
	/**
	 * Hold the most recent rounded frame and its canvas; both are replaced on every animation
	 * update.
	 */
	private Bitmap cornerBitmap;
	private Canvas canvas;


	/**
	 * The radius is the animated value times offsetScale, for example 0.1 times 125 gives 12.5
	 * pixels. The source bitmap is drawn through a clamped shader into a rounded rectangle on a
	 * new bitmap of the same size and config, which becomes the view's background. The shared
	 * paint keeps its last shader between frames.
	 */
	private void applyRoundCorners(ValueAnimator valueAnimator,
								   Bitmap bitmap, Paint paint,
								   View readyView, int offsetScale) {
		Float change = (Float) valueAnimator.getAnimatedValue();
		MaraLogger.i("animatedValue" + change);
		float radius = change*offsetScale;
		cornerBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
		canvas = new Canvas(cornerBitmap);
		paint.setAntiAlias(true);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		canvas.drawRoundRect(new RectF(0, 0, cornerBitmap.getWidth(), cornerBitmap.getHeight()), radius,
				radius, paint);

		readyView.setBackground(new BitmapDrawable(cornerBitmap));

	}

}
