package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.Account;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

/**
 * A profile change answered: a kept one marks the profile changed; either way the screen reads
 * the answer (a kept birthday, height or weight shows on its row; a refusal shows its message).
 */
class UpdateCallback extends RequestCallback<Account> {

    private final MyMessageActivity activity;

    UpdateCallback(Context context, MyMessageActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<Account> response) {
        super.onResponse(response);
        if (response != null && !activity.isFinishing()) {
            activity.onSaveResult(response);
        }
    }

    @Override
    protected void onSuccess(Account account) {
        activity.changed = true;
    }
}
