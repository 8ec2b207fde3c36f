package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.ralmebex.http.RequestCallback;

/**
 * The personal information is kept: the user is told and the form closes; a refusal shows the
 * server's message and the form stays.
 */
class PersonalInfoSubmitCallback extends RequestCallback<Object> {

    private final PersonInfoActivity activity;

    PersonalInfoSubmitCallback(Context context, PersonInfoActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object data) {
        MarathonApp.showToast(R.string.personal_information_signin_successful);
        activity.finish();
    }
}
