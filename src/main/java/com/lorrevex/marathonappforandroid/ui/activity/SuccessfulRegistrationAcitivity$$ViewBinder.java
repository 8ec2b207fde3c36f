/*
 * Binds the registration result screen's nine views to the activity's fields after the base binder
 * runs, and sends taps on the confirm button to a listener that holds the activity. The views
 * cover the summary texts plus an extra block with a header image, a text and an image grid.
 * unbind lets the base class clear its fields first and then nulls these nine.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class SuccessfulRegistrationAcitivity$$ViewBinder<T extends SuccessfulRegistrationAcitivity>
        extends MarathonBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup fails with its quoted description when the id is absent from the layout. All
        // nine views must therefore exist even when the extra block stays hidden.
        view = finder.findRequiredView(source, R.id.tv_success, "field 'mTvSuccess'");
        target.mTvSuccess = finder.castView(view, R.id.tv_success, "field 'mTvSuccess'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_credentials, "field 'mTvCredentials'");
        target.mTvCredentials = finder.castView(view, R.id.tv_credentials, "field 'mTvCredentials'");
        view = finder.findRequiredView(source, R.id.ll_sucessful_registration_4bjmara, "field 'bjMaraLL'");
        target.bjMaraLL = finder.castView(view,R.id.ll_sucessful_registration_4bjmara,"field 'bjMaraLL'");
        view = finder.findRequiredView(source, R.id.tv_event_type, "field 'mTvEventType'");
        target.mTvEventType = finder.castView(view, R.id.tv_event_type, "field 'mTvEventType'");
        view = finder.findRequiredView(source, R.id.tv_price_value, "field 'priceTV'");
        target.priceTV = finder.castView(view, R.id.tv_price_value, "field 'priceTV'");
        view = finder.findRequiredView(source, R.id.ll_sucessful_registration_4bjmara_head_image, "field 'headImage'");
        // castView returns the header image as the field's drawee view type; a different view type
        // at this id fails here.
        target.headImage = finder.castView(view, R.id.ll_sucessful_registration_4bjmara_head_image, "field 'headImage'");
        view = finder.findRequiredView(source, R.id.ll_sucessful_registration_4bjmara_content, "field 'contentTV'");
        target.contentTV = finder.castView(view, R.id.ll_sucessful_registration_4bjmara_content, "field 'contentTV'");
        view = finder.findRequiredView(source, R.id.ll_sucessful_registration_4bjmara_gv, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.ll_sucessful_registration_4bjmara_gv, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.btn_certain, "method 'onClick'");
        // The description names the method 'onClick', and it appears in the failure message if the
        // confirm button is missing.
        view.setOnClickListener(new RegistrationOkClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // The click listener on the confirm button stays in place; only the field references are
        // dropped.
        target.mTvSuccess = null;
        target.mTvName = null;
        target.mTvCredentials = null;
        target.bjMaraLL = null;
        target.mTvEventType = null;
        target.priceTV = null;
        target.headImage = null;
        target.contentTV = null;
        target.gridView = null;
    }
}
