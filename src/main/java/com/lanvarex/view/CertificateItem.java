/*
 * Card view that fetches one certificate's detail from the server the first time it is asked, then
 * fills in its name, description and image. updateItemUI starts the request, which runs in the
 * background and posts the user id and token kept in shared preferences. The reply is parsed on
 * the UI thread. The isNoGetData flag makes the fetch happen once, and every failure path sets it
 * back to true so a later updateItemUI call tries again.
 */
package com.lanvarex.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.bean.CertificateModel;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.MyCertificatelJson;
import com.lanvarex.utils.Options;
import com.lanvarex.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EViewGroup(R.layout.view_certificate_show_one)
public class CertificateItem extends LinearLayout {

	Context context;
	/**
	 * True until a fetch has been started, and again after any failure.
	 */
	boolean isNoGetData = true;
	CertificateModel model = null;

	@ViewById
	ImageView img_certificate;

	@ViewById
	TextView tv_certificate;

	@ViewById
	TextView text_certificate;

	public CertificateItem(Context context, CertificateModel model) {
		super(context);
		this.context = context;
		this.model = model;
	}

	public void updateItemUI() {
		if (isNoGetData) {
			getCertificate(Url.user_getUserCertificateDtl, model.getId());
			isNoGetData = false;
		}
	}

	void getCertificate(String url, String certificate_id) {

		// Without a network no request is sent, and the flag is reset as for a failure.
		if (HttpUtil.isNetworkAvailable(context)) {
			getCertificates(url, certificate_id);
		} else {

			loadCertificateFailure();
		}
	}

	@Background
	void getCertificates(String url, String certificate_id) {
		try {
			SharedPreferences sp = context.getSharedPreferences("App_mala",
					Context.MODE_PRIVATE);

			// Missing credentials fall back to empty strings and are still posted.
			String token = sp.getString("data_token", "");
			String user_id = sp.getString("data_userId", "");

			NameValuePair user_idAction = new BasicNameValuePair("user_id",
					user_id);
			NameValuePair tokenAction = new BasicNameValuePair("token", token);
			NameValuePair certificateidAction = new BasicNameValuePair(
					"certificate_id", certificate_id);

			String result = HttpUtil.postByHttpClient(context, url,
					user_idAction, tokenAction, certificateidAction);
			Log.i("xi", " url = " + url + " user_id = " + user_id);
			Log.i("xi", "result = " + result);

			// An empty or null reply counts as failure, as does any exception thrown while
			// posting.
			if (!StringUtils.isEmpty(result)) {
				getCertificateResult(result);
			} else {
				loadCertificateFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadCertificateFailure();
		}
	}

	@UiThread
	void getCertificateResult(String result) {
		CertificateModel certificateModel = MyCertificatelJson.instance(context)
				.readJsonGetInfo(result);
		// A reply the JSON reader cannot turn into a model counts as failure and leaves the views
		// as they were.
		if (certificateModel != null) {
			tv_certificate.setText(certificateModel.getName());

			text_certificate.setText(certificateModel.getDescription());

			ImageLoader.getInstance().displayImage(
					certificateModel.getUser_cer_img(), img_certificate, Options.getMedalOptions());

		} else {
			loadCertificateFailure();
		}
	}

	@UiThread
	void loadCertificateFailure() {
		// Lets the next updateItemUI call retry the request.
		isNoGetData = true;
	}

}
