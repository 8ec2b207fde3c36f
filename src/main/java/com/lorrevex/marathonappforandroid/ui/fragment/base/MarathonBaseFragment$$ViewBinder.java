/*
 * Binds the optional toolbar field of a MarathonBaseFragment and clears it on unbind. The lookup
 * does not require R.id.toolbar to exist, so a layout without one leaves mToolbar null.
 */
package com.lorrevex.marathonappforandroid.ui.fragment.base;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class MarathonBaseFragment$$ViewBinder<T extends MarathonBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.toolbar, null);
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
  }
}
