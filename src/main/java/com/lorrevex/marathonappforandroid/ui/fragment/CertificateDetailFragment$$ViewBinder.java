/*
 * Binds the certificate detail fragment's two image views and two text views from its root view,
 * after the base fragment binder has bound the inherited fields. unbind calls the base unbind,
 * then sets the four fields back to null. Each lookup is required, so a layout lacking any of
 * these ids fails when bind runs.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.fragment.base.MarathonBaseFragment$$ViewBinder;

public class CertificateDetailFragment$$ViewBinder<T extends CertificateDetailFragment> extends MarathonBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the inherited fields are set before this class adds its own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_certificate_detail, "field 'mImgCertificateDetail'");
    target.mImgCertificateDetail = finder.castView(view, R.id.img_certificate_detail, "field 'mImgCertificateDetail'");
    view = finder.findRequiredView(source, R.id.text_certificate_detail_title, "field 'mTextCertificateDetailTitle'");
    target.mTextCertificateDetailTitle = finder.castView(view, R.id.text_certificate_detail_title, "field 'mTextCertificateDetailTitle'");
    view = finder.findRequiredView(source, R.id.text_certificate_detail_content, "field 'mTextCertificateDetailContent'");
    target.mTextCertificateDetailContent = finder.castView(view, R.id.text_certificate_detail_content, "field 'mTextCertificateDetailContent'");
    view = finder.findRequiredView(source, R.id.img_certificate_detail_bg, "field 'mImgCertificateDetailBg'");
    target.mImgCertificateDetailBg = finder.castView(view, R.id.img_certificate_detail_bg, "field 'mImgCertificateDetailBg'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Because these fields are nulled after onDestroyView, the fragment's populateViews checks
    // each view before use.
    target.mImgCertificateDetail = null;
    target.mTextCertificateDetailTitle = null;
    target.mTextCertificateDetailContent = null;
    target.mImgCertificateDetailBg = null;
  }
}
