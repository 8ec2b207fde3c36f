/*
 * Connects MyVoiceActivity's eight view fields to their layout views and clears them again. bind
 * first lets the MarathonBaseActivity binder fill the inherited fields. It then looks up each id
 * in source and casts the view into the matching field. unbind calls the parent and then nulls the
 * same eight fields. bind must run after the layout is set, or none of the ids can be found.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import com.lorrevex.marathonappforandroid.R;

public class MyVoiceActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.MyVoiceActivity> extends com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is not found in source, with the quoted field name in its
    // message. A layout missing any of these ids therefore fails at bind time instead of leaving a
    // null field to fail later.
    view = finder.findRequiredView(source, R.id.toggle_switch, "field 'mToggleSwitch'");
    target.mToggleSwitch = finder.castView(view, R.id.toggle_switch, "field 'mToggleSwitch'");
    view = finder.findRequiredView(source, R.id.tv_voice_select, "field 'mTvVoiceSelect'");
    target.mTvVoiceSelect = finder.castView(view, R.id.tv_voice_select, "field 'mTvVoiceSelect'");
    view = finder.findRequiredView(source, R.id.radio_female_img, "field 'mRadioFemaleImg'");
    target.mRadioFemaleImg = finder.castView(view, R.id.radio_female_img, "field 'mRadioFemaleImg'");
    view = finder.findRequiredView(source, R.id.radio_male_img, "field 'mRadioMaleImg'");
    target.mRadioMaleImg = finder.castView(view, R.id.radio_male_img, "field 'mRadioMaleImg'");
    view = finder.findRequiredView(source, R.id.img_sex_group, "field 'mImgSexGroup'");
    target.mImgSexGroup = finder.castView(view, R.id.img_sex_group, "field 'mImgSexGroup'");
    view = finder.findRequiredView(source, R.id.radio_female_text, "field 'mRadioFemaleText'");
    target.mRadioFemaleText = finder.castView(view, R.id.radio_female_text, "field 'mRadioFemaleText'");
    view = finder.findRequiredView(source, R.id.radio_male_text, "field 'mRadioMaleText'");
    target.mRadioMaleText = finder.castView(view, R.id.radio_male_text, "field 'mRadioMaleText'");
    view = finder.findRequiredView(source, R.id.text_sex_group, "field 'mTextSexGroup'");
    target.mTextSexGroup = finder.castView(view, R.id.text_sex_group, "field 'mTextSexGroup'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.mToggleSwitch = null;
    target.mTvVoiceSelect = null;
    target.mRadioFemaleImg = null;
    target.mRadioMaleImg = null;
    target.mImgSexGroup = null;
    target.mRadioFemaleText = null;
    target.mRadioMaleText = null;
    target.mTextSexGroup = null;
  }
}
