/*
 * Wires QueryActivity's views for ButterKnife. bind finds the username field, the card-ID field
 * and the query button in the source, stores the two fields on the target, and sends button clicks
 * to onQuery. unbind clears the fields. The base binder runs first in both methods so the
 * inherited views are handled too.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class QueryActivity$$ViewBinder<T extends QueryActivity> extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
    target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
    view = finder.findRequiredView(source, R.id.et_card_id, "field 'mEtCardId'");
    target.mEtCardId = finder.castView(view, R.id.et_card_id, "field 'mEtCardId'");
    view = finder.findRequiredView(source, R.id.btn_query, "method 'onQuery'");
    // ButterKnife's debouncing listener drops repeat taps that come in quick succession, so one
    // double tap opens the results only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onQuery();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEtUsername = null;
    target.mEtCardId = null;
  }
}
