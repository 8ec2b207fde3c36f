/*
 * Finds the certificate pager and its page indicator by id in the source and stores them in the
 * activity's fields after the base class bind; unbind clears both once the base class has unbound.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;
import com.lorrevex.marathonappforandroid.ui.widget.PageIndicator;

public class CertificateDetailActivity$$ViewBinder<T extends CertificateDetailActivity> extends MarathonBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // If either id is missing, findRequiredView throws and names the field from the quoted text.
    view = finder.findRequiredView(source, R.id.pager_certificate_detail, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager_certificate_detail, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.indicator_certificate_detail, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator_certificate_detail, "field 'mIndicator'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPager = null;
    target.mIndicator = null;
  }
}
