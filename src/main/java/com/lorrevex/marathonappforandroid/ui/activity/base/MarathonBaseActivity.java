/*
 * Base for the app's screens. Setting content triggers onContentChanged, which binds views,
 * installs the toolbar as the action bar with an up arrow when a parent activity is declared, and
 * applies an EXTRA_TITLE title. While the screen is resumed, a push receiver maps win-ballot,
 * update and offline pushes to handler messages 0, 1 and 2. initPopups shows the stored offline,
 * update and win-ballot notices. Rx subscriptions added here are all unsubscribed in onDestroy.
 */
package com.lorrevex.marathonappforandroid.ui.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.core.app.NavUtils;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.google.gson.Gson;
import com.lorrevex.marathonappforandroid.BaseActivity;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.VoicePref;
import com.lorrevex.marathonappforandroid.model.enums.PushType;
import com.lorrevex.marathonappforandroid.push.BaiduPushReceiver;
import com.lorrevex.marathonappforandroid.ui.dialog.WinBallotDialog;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.DialogHelper;
import com.lorrevex.marathonappforandroid.util.UserManager;
import com.lorrevex.marathonappforandroid.util.share.ShareContent;

public class MarathonBaseActivity extends BaseActivity {
    @Nullable @Bind(R.id.toolbar) protected Toolbar mToolbar;

    /**
     * When true, the up button finishes this screen instead of navigating to a parent; it is set
     * by setupActionBar and setHomeUpEnabled.
     */
    private boolean upEnabled;

    /**
     * After onDestroy unsubscribes it, RxJava unsubscribes at once any subscription that is added
     * later.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private Handler handler = new PushMessageHandler(this);
    /**
     * Created on the first registration and then reused, so each onResume registers the same
     * instance that onPause removes.
     */
    private PushMessageReceiver pushReceiver;

    private void showOfflineNotice() {
        if (DeviceUtil.hasOfflineNotice(this)) {
            // The dialog appears only when the stored offline flag is set and a user is logged in;
            // the side the user picks goes to onSwipe.
            if (UserManager.isLoggedIn()) {
                UserManager.showOfflineDialog(this, side -> onSwipe(side));
            }
        }
    }

    private void onSwipe(UserManager.SwipeSide side) {
        // Left maps to onSwipeSide(false) and Right to onSwipeSide(true); any other side does
        // nothing.
        switch(side) {
            case Left:
                onSwipeSide(false);
                break;
            case Right:
                onSwipeSide(true);
                break;
        }
    }

    /**
     * Does nothing here, so without an override the offline dialog's choice has no effect.
     */
    protected void onSwipeSide(boolean right) {
    }

    private void showUpdateNotice() {
        if (DeviceUtil.hasUpdateNotice(this)) {
            DialogHelper.showUpdateDialog(this, false, DeviceUtil.getUpdateInfo(this), false);
        }
    }

    protected void registerPushReceiver() {
        try {
            if (this.pushReceiver == null)
                this.pushReceiver = new PushMessageReceiver();
            // A failed registration is only printed, and pushes go unheard until the next onResume
            // tries again.
            registerReceiver(this.pushReceiver, new IntentFilter(BaiduPushReceiver.PUSH_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerPushReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so pushes reach this screen only while it is in
        // the foreground.
        unregisterPushReceiver();
    }

    protected void unregisterPushReceiver() {
        try {
            // Unregistering a receiver whose registration failed throws, and the catch absorbs
            // that.
            if (this.pushReceiver != null)
                unregisterReceiver(this.pushReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not called by this class's lifecycle methods; when called, the three notices are shown in
     * this order.
     */
    protected void initPopups() {
        showOfflineNotice();
        showUpdateNotice();
        showWinBallotNotice();
    }

    private void showWinBallotNotice() {
        try {
            if (DeviceUtil.hasWinBallotNotice(this) && UserManager.isLoggedIn()) {
                Gson gson = new Gson();
                // The stored win-ballot content is JSON for ShareContent; a parse failure is
                // printed and no dialog is shown.
                String persistShare = DeviceUtil.getWinBallotContent(this);
                ShareContent share = gson.fromJson(persistShare, ShareContent.class);
                WinBallotDialog winBallotDialog = new WinBallotDialog(this);
                winBallotDialog.setShareContent(share).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onContentChanged() {
        super.onContentChanged();
        // Binding here rather than in onCreate makes the views available right after any
        // setContentView call.
        ButterKnife.bind(this);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            setupActionBar(getSupportActionBar());
        }
        // A non-empty EXTRA_TITLE from the starting intent replaces the screen title.
        String titleStr = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        if (!TextUtils.isEmpty(titleStr)) setTitle(titleStr);
    }

    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setHomeAsUpIndicator(R.drawable.ic_navigation);
        try {
            // getParentActivityName returns null when no parent is declared in the manifest, which
            // leaves the up arrow hidden; a missing component entry lands in the catch with the
            // same result.
            String valStr = NavUtils.getParentActivityName(this, getComponentName());
            if (valStr != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                this.upEnabled = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
    }

    public void setHomeUpEnabled(boolean enabled) {
        final ActionBar ab = getSupportActionBar();
        // With no action bar this does nothing and leaves upEnabled unchanged.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(enabled);
            upEnabled = enabled;
        }
    }

    @Override public boolean onSupportNavigateUp() {
        boolean result;
        // finish returns to whatever screen is below on the back stack rather than launching the
        // declared parent.
        if (upEnabled) {
            finish();
            result = true;
        } else {
            result = super.onSupportNavigateUp();
        }
        return result;
    }

    protected void addSubscription(Subscription subscription) {
        this.subscriptions.add(subscription);
    }

    protected void removeSubscription(Subscription subscription) {
        // RxJava's remove also unsubscribes the subscription it drops.
        this.subscriptions.remove(subscription);
    }

    @Override protected void onDestroy() {
        this.subscriptions.unsubscribe();
        super.onDestroy();
    }

    /** The voice prompts as set on this phone. */
    protected VoicePref getLocalVoicePref() {
        return getVoicePref();
    }

    protected VoicePref getVoicePref() {
        // Stays null if either DeviceUtil read throws, so callers get null rather than a default
        // preference.
        VoicePref pref = null;
        try {
            int voiceSwitch = DeviceUtil.getVoiceSwitch(this);
            int voiceSex = DeviceUtil.getVoiceSex(this);
            pref = new VoicePref();
            pref.setSwitchValue(voiceSwitch);
            pref.setSex(voiceSex);
        } catch (Exception e) {
        }
        return pref;
    }

    // Forwards push notifications to the handler by push type
    class PushMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // WINBALLOT sends 0, UPDATE sends 1 and OFFLINE sends 2 to handler; any other or
                // unknown type sends nothing, and parse errors are printed.
                PushType type = PushType.fromValue(intent.getStringExtra("type"));
                if (type == PushType.WINBALLOT)
                    handler.sendEmptyMessage(0);
                else if (type == PushType.UPDATE)
                    handler.sendEmptyMessage(1);
                else if (type == PushType.OFFLINE)
                    handler.sendEmptyMessage(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** The title bar with or without its back arrow. */
    public void initTitleBar(boolean showBack) {
        showBackButton(showBack);
    }
}
