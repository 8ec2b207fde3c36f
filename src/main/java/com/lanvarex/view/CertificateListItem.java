/*
 * List cell showing a certificate's name over two images, a background and a thumbnail, both
 * loaded by URL.
 */
package com.lanvarex.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.bean.CertificateModel;
import com.lanvarex.utils.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_my_certificate)
public class CertificateListItem extends LinearLayout {

	Context context;

	@ViewById
	ImageView img_certificate;
	@ViewById
	ImageView bg_certificate;

	@ViewById
	TextView tv_certificate;

	DisplayImageOptions options;

	ImageLoader imageLoader;

	public CertificateListItem(Context context) {
		super(context);
		this.context = context;
		// The loader and a single options object are fetched once here and reused for both images
		// on every setItemUI call.
		imageLoader = ImageLoader.getInstance();
		options = Options.getCertificateOptions();
	}

	/**
	 * Both image loads start asynchronously and may finish after the name text is set; background
	 * and thumbnail share the same options.
	 */
	public void setItemUI(CertificateModel myCertificateModel) {
		imageLoader.displayImage(myCertificateModel.getBackground(),
				bg_certificate, options);

		imageLoader.displayImage(myCertificateModel.getUser_cer_thumbnail(),
				img_certificate, options);

		tv_certificate.setText(myCertificateModel.getName());
	}

}
