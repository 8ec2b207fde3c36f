/*
 * Binds the activity's submit button and its personal-information container after the base
 * binder's views, and routes button clicks to a SubmitClickListener that holds this binder and the
 * target; unbind clears both fields after the base class clears its own.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder;

public class SubmittedPersonalInformationActivity$$ViewBinder<T extends SubmittedPersonalInformationActivity> extends MarathonBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with this description when the layout has no btn_submit, so
        // binding stops rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        view.setOnClickListener(new SubmitClickListener(this, target));
        target.mLinePersonalInformation = finder.castView(finder.findRequiredView(source, R.id.line_personal_information, "field 'mLinePersonalInformation'"), R.id.line_personal_information, "field 'mLinePersonalInformation'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mBtnSubmit = null;
        target.mLinePersonalInformation = null;
    }
}
