package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.SubmittedPersonalInformation;

/**
 * The race's entry form (its field definitions with the user's earlier entries, and its match
 * types) builds the form's rows; the loading ends either way.
 */
class LoadCallback extends LoadingCallback<SubmittedPersonalInformation> {

    private final SubmittedPersonalInformationActivity activity;

    LoadCallback(Context context, SubmittedPersonalInformationActivity activity) {
        super(context, activity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(SubmittedPersonalInformation form) {
        if (form != null && !activity.isFinishing()) {
            activity.personalInfo = form;
            activity.addContainerToLayout();
        }
    }
}
