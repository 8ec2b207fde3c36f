package com.lorrevex.marathonappforandroid.view.community;

import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;

import org.junit.After;
import org.junit.BeforeClass;

/** The backend stand-in for the community tests; the account lives for the whole test JVM, so each test logs out after itself. */
public abstract class CommunityTestBase {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @After
    public void logOut() {
        if (AccountUtils.getInstance().isLoggedIn()) {
            AccountUtils.getInstance().clearLoginState();
        }
    }
}
