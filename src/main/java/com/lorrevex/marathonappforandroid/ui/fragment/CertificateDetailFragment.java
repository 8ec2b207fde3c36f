/*
 * Displays one certificate's image, background, title and description. newInstance stores the
 * certificate in a field, and onCreate reads its id. When the network is connected, it requests
 * the certificate through AccountApi; otherwise it runs a local query pipeline on an io thread.
 * Results go to callback and subscriber classes that receive this fragment. Views are bound in
 * onCreateView, filled from the certificate field by populateViews in onViewCreated, and unbound
 * in onDestroyView.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.model.CertificateModel;
import com.lorrevex.marathonappforandroid.ui.fragment.base.MarathonBaseFragment;
import com.lorrevex.marathonappforandroid.util.NetworkUtils;

public class CertificateDetailFragment extends MarathonBaseFragment {

  @Bind(R.id.img_certificate_detail) SimpleDraweeView mImgCertificateDetail;
  @Bind(R.id.text_certificate_detail_title) TextView mTextCertificateDetailTitle;
  @Bind(R.id.text_certificate_detail_content) TextView mTextCertificateDetailContent;
  @Bind(R.id.img_certificate_detail_bg) SimpleDraweeView mImgCertificateDetailBg;
  private AccountApi certificateApi;

  /**
   * Set only through newInstance; when it is null or has a null id, nothing is loaded and
   * populateViews shows nothing.
   */
  CertificateModel certificate;
  /**
   * Copied from certificate in loadCertificate, then checked by the local query and by
   * showCertificate.
   */
  String certificateId;

  public static CertificateDetailFragment newInstance(CertificateModel certificate) {
    CertificateDetailFragment fragment = new CertificateDetailFragment();
    fragment.certificate = certificate;
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    certificateApi = ApiClient.getAccountApi();
    loadCertificate();
  }

  private void loadCertificate() {
    if (certificate == null || certificate.getId() == null) return;
    certificateId = certificate.getId();
    if (NetworkUtils.isConnected(getContext())) {
      fetchFromNetwork();
    } else {
      loadFromLocal();
    }
  }

  private void fetchFromNetwork() {
    certificateApi.getCertificate(certificate.getId(),
        new CertificateLoadCallback(this, getContext()));
  }

  private void loadFromLocal() {
    // The first filter drops an empty id before any work, and subscribeOn runs the
    // CertificateQueryFunc query on an io thread. The second filter drops a null result, and
    // observeOn delivers a found certificate to LocalCertificateSubscriber on the main thread. A
    // missing record therefore produces no callback at all.
    rx.Observable.just(certificateId)
        .filter(CertificateDetailFragment::isNonEmpty)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .map(new CertificateQueryFunc(this))
        .filter(CertificateDetailFragment::hasUserCertificate)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new LocalCertificateSubscriber(this));
  }

  static Boolean isNonEmpty(String certificateId) {
    return !TextUtils.isEmpty(certificateId);
  }

  static Boolean hasUserCertificate(CertificateModel certificateModel) {
    return certificateModel != null;
  }

  final void showCertificate(CertificateModel certificate) {
    // Skipped while the id is empty or the fragment has no activity.
    if (!TextUtils.isEmpty(certificateId) && getActivity() != null) {
      // Both subscription and delivery use io threads, so CertificateStoreSubscriber receives the
      // non-null certificate off the main thread.
      rx.Observable.just(certificate)
          .filter(CertificateDetailFragment::hasCertificate)
          .subscribeOn(rx.schedulers.Schedulers.io())
          .observeOn(rx.schedulers.Schedulers.io())
          .subscribe(new CertificateStoreSubscriber(this));
    }
  }

  static Boolean hasCertificate(CertificateModel certificateModel) {
    return certificateModel != null;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_certificate_detail, container, false);
    // Binding against the inflated root sets the four @Bind fields before onViewCreated calls
    // populateViews.
    ButterKnife.bind(this, v);
    return v;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    populateViews();
  }

  /**
   * Each view is null-checked because it may run while views are unbound. Nothing is shown while
   * certificate is null.
   */
  final void populateViews() {
    if (certificate == null) return;
    if (mImgCertificateDetail != null) {
      mImgCertificateDetail.setImageURI(UriUtil.parseUriOrNull(certificate.getUser_cer_img()));
    }

    if (mImgCertificateDetailBg != null) {
      mImgCertificateDetailBg.setImageURI(UriUtil.parseUriOrNull(certificate.getBackground()));
    }

    if (mTextCertificateDetailTitle != null) {
      mTextCertificateDetailTitle.setText(certificate.getName());
    }

    if (mTextCertificateDetailContent != null) {
      mTextCertificateDetailContent.setText(certificate.getDescription());
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unbinding sets the four view fields back to null.
    ButterKnife.unbind(this);
  }
}
