/*
 * Holds the typed views of the welcome layout as final fields, plus the WelcomeViewModel slot that
 * subclasses fill in and bind.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.lorrevex.marathonappforandroid.viewmodel.WelcomeViewModel;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.WelcomeBanner;
import com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.RoundCornerIndicator;

/**
 * Base type for activity_welcome bindings: the banner, its indicator, the mute button, the video
 * view and the logo layers the intro animates, and the bound WelcomeViewModel.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final WelcomeBanner banner;

  @NonNull
  public final RoundCornerIndicator pageIndicator;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final SimpleExoPlayerView playerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final PercentRelativeLayout percentLayout;

  @Bindable
  public WelcomeViewModel mViewModel;

  /**
   * The implementation passes the views already looked up and cast, in this parameter order;
   * because the fields are final, each view stays fixed for the life of the binding.
   */
  public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WelcomeBanner banner, RoundCornerIndicator pageIndicator, ImageView muteButton,
      SimpleExoPlayerView playerView, RelativeLayout relativeLayout, ImageView imgLogo, ImageView logo,
      PercentRelativeLayout percentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.pageIndicator = pageIndicator;
    this.muteButton = muteButton;
    this.playerView = playerView;
    this.relativeLayout = relativeLayout;
    this.imgLogo = imgLogo;
    this.logo = logo;
    this.percentLayout = percentLayout;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);
}
