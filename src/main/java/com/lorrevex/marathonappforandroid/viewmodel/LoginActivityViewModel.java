/*
 * Hosts the login screen. The constructor at once replaces the content of R.id.container with a
 * new QuickLoginFragment, so that container must exist in the activity's layout before this object
 * is built. finish(View) closes the activity from a data-binding click.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.fragment.QuickLoginFragment;

public class LoginActivityViewModel extends BaseViewModel {
    public BaseActivity activity;

    public LoginActivityViewModel(BaseActivity activity) {
        this.activity = activity;
        addLoginFragment();
    }

    public final void addLoginFragment() {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, new QuickLoginFragment());
        ft.commit();
    }

    public void finish(View view) {
        activity.finish();
    }
}
