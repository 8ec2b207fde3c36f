/*
 * Connects SystemSettingsActivity to its layout: bind looks up each view by id, casts it into the
 * matching activity field, and attaches a click listener to three of them that forwards to the
 * activity's onClick(View). unbind clears the same eight fields. Both methods call the parent
 * binder first, so fields declared in MarathonBaseActivity are handled before these. The quoted
 * descriptions appear only in the error raised when a required view is absent or has the wrong
 * type.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class SystemSettingsActivity$$ViewBinder<T extends SystemSettingsActivity>
    extends MarathonBaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails at once rather than returning null, so every id listed here must exist
   * in the view hierarchy of source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tglSoundOne, "field 'tglSoundOne'");
    target.tglSoundOne = finder.castView(view, R.id.tglSoundOne, "field 'tglSoundOne'");
    view = finder.findRequiredView(source, R.id.rl_my_voice_settingOne, "field 'rlMyVoiceSettingOne' and method 'onClick'");
    target.rlMyVoiceSettingOne = finder.castView(view, R.id.rl_my_voice_settingOne, "field 'rlMyVoiceSettingOne'");
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick; the shared
    // onClick tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tglSoundTwo, "field 'tglSoundTwo' and method 'onClick'");
    target.tglSoundTwo = finder.castView(view, R.id.tglSoundTwo, "field 'tglSoundTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_voice_settingTwo, "field 'rlMyVoiceSettingTwo'");
    target.rlMyVoiceSettingTwo = finder.castView(view, R.id.rl_my_voice_settingTwo, "field 'rlMyVoiceSettingTwo'");
    // The third toggle gets no click listener here; the activity listens to its checked state
    // instead.
    view = finder.findRequiredView(source, R.id.tglSoundThree, "field 'tglSoundThree'");
    target.tglSoundThree = finder.castView(view, R.id.tglSoundThree, "field 'tglSoundThree'");
    view = finder.findRequiredView(source, R.id.rl_my_voice_settingThree, "field 'rlMyVoiceSettingThree'");
    target.rlMyVoiceSettingThree = finder.castView(view, R.id.rl_my_voice_settingThree, "field 'rlMyVoiceSettingThree'");
    view = finder.findRequiredView(source, R.id.iv_tglSound, "field 'iv_tglSound'");
    target.iv_tglSound = finder.castView(view, R.id.iv_tglSound, "field 'iv_tglSound'");
    view = finder.findRequiredView(source, R.id.tv_upload_log, "field 'uploadLogTV' and method 'onClick'");
    target.uploadLogTV = finder.castView(view, R.id.tv_upload_log, "field 'uploadLogTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tglSoundOne = null;
    target.rlMyVoiceSettingOne = null;
    target.tglSoundTwo = null;
    target.rlMyVoiceSettingTwo = null;
    target.tglSoundThree = null;
    target.rlMyVoiceSettingThree = null;
    target.iv_tglSound = null;
    target.uploadLogTV = null;
  }
}
