/*
 * Looks up a MedalVH holder's image view and view animator by id through ButterKnife's Finder,
 * casting each to its field's type, and nulls both fields on unbind.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class MedalAdapter$MedalVH$$ViewBinder<T extends MedalAdapter.MedalVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife raises when the id is absent
    // or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_my_medal_item, "field 'mIvMyMedalItem'");
    target.mIvMyMedalItem = finder.castView(view, R.id.iv_my_medal_item, "field 'mIvMyMedalItem'");
    view = finder.findRequiredView(source, R.id.anim_list_medal_item, "field 'mViewAnimator'");
    target.mViewAnimator = finder.castView(view, R.id.anim_list_medal_item, "field 'mViewAnimator'");
  }

  @Override public void unbind(T target) {
    target.mIvMyMedalItem = null;
    target.mViewAnimator = null;
  }
}
