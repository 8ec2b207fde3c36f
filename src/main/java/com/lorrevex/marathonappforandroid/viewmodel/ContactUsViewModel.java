/*
 * Backs a contact-us screen. Construction logs the activity in to the customer-service helper, and
 * onResume refreshes an unread-message flag for the layout. The click handlers open an FAQ web
 * page or start a service chat, the latter only when the login check passes.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.util.kefu.CustomerServiceHelper;
import com.lorrevex.marathonappforandroid.util.kefu.QiYuCsHelper;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;

public class ContactUsViewModel extends BaseObservable {

    public final ObservableBoolean hasContactFeedback = new ObservableBoolean();
    public BaseActivity activity;

    public CustomerServiceHelper kefuHelper;

    public ContactUsViewModel(BaseActivity activity) {
        this.activity = activity;
        initKefu();
    }

    public final void initKefu() {
        kefuHelper = QiYuCsHelper.getInstance();
        kefuHelper.login(activity);
    }

    public final void refreshUnreadState() {
        // True only when the helper reports at least one unread message; a zero or negative count
        // clears the flag.
        hasContactFeedback.set(kefuHelper.getUnreadMessageCount() > 0);
    }

    public void onResume() {
        refreshUnreadState();
    }

    public void openFaq(View view) {
        com.lorrevex.marathonappforandroid.util.Navigator.startWebpageActivity(activity, ConstantsValueUrl.getUrlFaq(),activity.getString(R.string.contact_us_faq));
    }


    public void startCustomerService(View view) {
        // When the check returns false, no chat is started.
        if (com.lorrevex.marathonappforandroid.util.DialogUtil.hasLoggedInOrShow(activity, 0))
            kefuHelper.startClientService(activity);

    }
}
