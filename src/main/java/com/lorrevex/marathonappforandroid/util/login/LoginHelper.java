package com.lorrevex.marathonappforandroid.util.login;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.model.Account;

/**
 * Keeps the signed-in account on the phone after the server changed it.
 */
public class LoginHelper {

    public void saveAccount(Account account) {
        MarathonApp.saveAccount(account);
    }
}
