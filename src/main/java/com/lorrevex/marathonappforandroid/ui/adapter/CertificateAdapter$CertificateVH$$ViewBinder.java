/*
 * Binds the certificate cell's holder to its layout. bind finds three required views by id
 * (background image, certificate image and name text) and stores them in the holder's fields.
 * unbind clears all three so the holder stops referencing those views.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.R;

public class CertificateAdapter$CertificateVH$$ViewBinder<T extends CertificateAdapter.CertificateVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the layout lacks the id, and the quoted field name appears in that
    // failure.
    view = finder.findRequiredView(source, R.id.bg_certificate, "field 'mBgCertificate'");
    target.mBgCertificate = finder.castView(view, R.id.bg_certificate, "field 'mBgCertificate'");
    view = finder.findRequiredView(source, R.id.img_certificate, "field 'mImgCertificate'");
    target.mImgCertificate = finder.castView(view, R.id.img_certificate, "field 'mImgCertificate'");
    view = finder.findRequiredView(source, R.id.tv_certificate, "field 'mTvCertificate'");
    target.mTvCertificate = finder.castView(view, R.id.tv_certificate, "field 'mTvCertificate'");
  }

  @Override
  public void unbind(T target) {
    target.mBgCertificate = null;
    target.mImgCertificate = null;
    target.mTvCertificate = null;
  }
}
