/*
 * Wires an AchieveDialog to its inflated layout. bind looks up three required views by id and
 * casts each into the dialog's matching field, then attaches click listeners to the detail and
 * confirm buttons. unbind clears only the three view fields. Every lookup is required, so bind
 * must run after the dialog's content view is set, and a missing id fails at that point.
 */
package com.lorrevex.marathonappforandroid.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class AchieveDialog$$ViewBinder<T extends AchieveDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_achieve_dialog_title, "field 'mTextAchieveDialogTitle'");
    target.mTextAchieveDialogTitle = finder.castView(view, R.id.text_achieve_dialog_title, "field 'mTextAchieveDialogTitle'");
    view = finder.findRequiredView(source, R.id.text_achieve_dialog_text, "field 'mTextAchieveDialogText'");
    target.mTextAchieveDialogText = finder.castView(view, R.id.text_achieve_dialog_text, "field 'mTextAchieveDialogText'");
    view = finder.findRequiredView(source, R.id.image_achieve_dialog, "field 'mImageAchieveDialog'");
    target.mImageAchieveDialog = finder.castView(view, R.id.image_achieve_dialog, "field 'mImageAchieveDialog'");
    // Each button gets its own listener object built with the target. The description string names
    // the dialog's onClick method.
    view = finder.findRequiredView(source, R.id.btn_achieve_detail, "method 'onClick'");
    view.setOnClickListener(new DetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_achieve_sure, "method 'onClick'");
    view.setOnClickListener(new SureClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTextAchieveDialogTitle = null;
    target.mTextAchieveDialogText = null;
    target.mImageAchieveDialog = null;
  }
}
