/*
 * Loads the saved personal information quietly and then either fills the form or shows its
 * defaults. A non-empty list goes to fillFields. A null or empty list, a refusal and an error each
 * lead to showEmpty.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;
import android.view.View;

import com.lorrevex.marathonappforandroid.model.PersonalInformationModle;
import com.lorrevex.marathonappforandroid.ui.fragment.QuietCallback;
import com.ralmebex.http.Response;

import java.util.List;

/**
 * The user's saved personal information fills the form; with none saved (or none to be had) the
 * form shows its default choices.
 */
class PersonalInfoLoadCallback extends QuietCallback<List<PersonalInformationModle>> {

    private final PersonInfoActivity activity;

    PersonalInfoLoadCallback(Context context, PersonInfoActivity activity, boolean showErrors) {
        super(context, showErrors);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<PersonalInformationModle> data) {
        // A screen that is already closing is left untouched.
        if (activity.isFinishing()) {
            return;
        }
        if (data == null || data.isEmpty()) {
            showEmpty();
        } else {
            activity.fillFields(data);
        }
    }

    @Override
    protected void onFailure(Response<List<PersonalInformationModle>> response) {
        // The base failure handling runs first, then the form falls back to its defaults.
        super.onFailure(response);
        showEmpty();
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        showEmpty();
    }

    /**
     * Redraws the rows from an empty string and hides the progress view. The finishing check is
     * repeated here because onFailure and onError reach this method without the check in
     * onSuccess.
     */
    private void showEmpty() {
        if (!activity.isFinishing()) {
            activity.refreshLines("");
            activity.mProgressView.setVisibility(View.GONE);
        }
    }
}
