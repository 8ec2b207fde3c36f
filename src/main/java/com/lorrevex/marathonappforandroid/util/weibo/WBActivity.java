/*
 * Runs a Weibo login or a Weibo share inside a short-lived activity, picked by the WB_TYPE intent
 * extra. onCreate always builds the SSO handler, then either starts OAuth through
 * WeiboAuthCallback or reads the share extras and sends a multi-message through WbShareHandler.
 * onActivityResult passes the returned intent to whichever handler matches wbType. A good login
 * stores the token, then either binds it to the signed-in account or logs in with it, and after a
 * login fills a missing nickname and sex from the Weibo profile. Share outcomes and login
 * completion go out through EventManager before the activity finishes.
 */
package com.lorrevex.marathonappforandroid.util.weibo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.AuthTokenBean;
import com.lorrevex.marathonappforandroid.bean.BindAccountResult;
import com.lorrevex.marathonappforandroid.bean.UserInfoBean;
import com.lorrevex.marathonappforandroid.bean.hero.HeroResponseBean;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.BitmapUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Implements WbShareCallback so that doResultIntent(data, this) in onActivityResult can report the
 * share outcome back to this activity.
 */
public class WBActivity extends AppCompatActivity implements WbShareCallback {
    /**
     * Values of the WB_TYPE extra. A missing extra reads as 0, which matches neither, so onCreate
     * then starts no flow.
     */
    public static final int WB_LOGIN = 1;
    public static final int WB_SHARE = 2;
    public static final String WB_TYPE = "WB_TYPE";
    /**
     * startShare checks that this extra is present and finishes at once without it. The other
     * share extras are optional.
     */
    public static final String KEY_TEXT_TITLE = "text_t";

    public static final String KEY_TEXT_CONTENT = "text_content";
    public static final String KEY_URL = "url";
    public static final String KEY_IMAGE_URL = "image_url";

    /**
     * Created only by startShare. onActivityResult uses it for every wbType other than WB_LOGIN.
     */
    public WbShareHandler shareHandler;
    public SsoHandler ssoHandler;
    public WeiboAuthCallback authCallback;
    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public String shareImageUrl;
    public int wbType;

    /**
     * Static, so one bitmap is shared by all instances and stays set until it is replaced. When it
     * is non-null, shareMessage uses it in preference to the KEY_IMAGE_URL extra.
     */
    public static Bitmap sImage;

    public static void setsImage(Bitmap bitmap) {
        sImage = bitmap;
    }

    /**
     * Relies on ssoHandler already existing, which onCreate ensures by calling initSsoHandler
     * first. The callback is kept in a field while authorization is pending.
     */
    public final void startLogin() {
        authCallback = new WeiboAuthCallback(this);
        ssoHandler.authorize(authCallback);
    }

    public final void startShare() {
        if (getIntent() == null || !getIntent().hasExtra(KEY_TEXT_TITLE)) {
            finish();
            return;
        }

        // The handler is registered here, before shareMessage sends through it.
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareTitle = getIntent().getStringExtra(KEY_TEXT_TITLE);
        shareContent = getIntent().getStringExtra(KEY_TEXT_CONTENT);
        shareUrl = getIntent().getStringExtra(KEY_URL);
        shareImageUrl = getIntent().getStringExtra(KEY_IMAGE_URL);
        shareMessage();
        // The activity finishes from the share callbacks once Weibo returns.
    }

    public final void initSsoHandler() {
        ssoHandler = new SsoHandler(this);
    }

    /**
     * Builds text and image from the fields set by startShare. The image comes from one of three
     * sources: sImage resized, the launcher icon as a thumbnail when there is no URL, or, when a
     * URL exists and sImage is null, no bitmap but an image path.
     */
    public final void shareMessage() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        Bitmap bitmap = null;
        if (sImage != null) {
            bitmap = BitmapUtil.resizeImage(sImage, false, 800);
        } else if (TextUtils.isEmpty(shareImageUrl)) {
            bitmap = BitmapUtil.createThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), false, 50);
        }

        TextObject textObject = new TextObject();
        // Null parts count as empty. For example, title "Run" and content "10K" give "Run10K", and
        // a URL "u" then makes it "Run10K" + U+3000 (ideographic space) + "u".
        textObject.text = (shareTitle == null ? "" : shareTitle) + (shareContent == null ? "" : shareContent);
        if (!TextUtils.isEmpty(shareUrl)) {
            textObject.text = textObject.text + "\u3000" + shareUrl;
        }
        // Reached only when title, content and URL are all empty. The text then becomes the app
        // name wrapped in '#'.
        if (TextUtils.isEmpty(textObject.text)) {
            textObject.text = "#" + getString(R.string.app_name) + "#";
        }
        weiboMessage.textObject = textObject;

        ImageObject imageObject = new ImageObject();
        if (bitmap != null) {
            // Quality argument is 40 for bitmaps taller than 10000 pixels, otherwise 60. For
            // example, a height of 12000 gives 40 and a height of 800 gives 60.
            imageObject.imageData = BitmapUtil.bmpToByteArray(bitmap, Bitmap.CompressFormat.JPEG, bitmap.getHeight() > 10000 ? 40 : 60, false);
        } else if (!TextUtils.isEmpty(shareImageUrl)) {
            imageObject.imagePath = shareImageUrl;
        }
        weiboMessage.imageObject = imageObject;

        shareHandler.shareMessage(weiboMessage, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes by the mode read in onCreate, so a share result never reaches the SSO handler.
        if (wbType == WB_LOGIN) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        } else {
            shareHandler.doResultIntent(data, this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built for both modes, though only the login path uses it.
        initSsoHandler();
        wbType = getIntent().getIntExtra(WB_TYPE, 0);
        if (wbType == WB_LOGIN) {
            startLogin();
        } else if (wbType == WB_SHARE) {
            startShare();
        }
    }

    /**
     * Each of the three share callbacks shows a toast, broadcasts the result with ShareType.Weibo
     * and finishes. Cancel and fail both report false.
     */
    @Override
    public void onWbShareSuccess() {
        ToastUtil.showToast(R.string.share_ok);
        EventManager.notifyShareResult(true, ShareDialog.ShareType.Weibo);
        finish();
    }

    @Override
    public void onWbShareCancel() {
        ToastUtil.showToast(R.string.share_fail);
        EventManager.notifyShareResult(false, ShareDialog.ShareType.Weibo);
        finish();
    }

    @Override
    public void onWbShareFail() {
        ToastUtil.showToast(R.string.share_fail);
        EventManager.notifyShareResult(false, ShareDialog.ShareType.Weibo);
        finish();
    }

    /**
     * Non-static inner class, so it can finish the activity both through WBActivity.this and
     * through the weak reference. Both refer to the same activity.
     */
    public class WeiboAuthCallback implements WbAuthListener {

        public WeakReference<WBActivity> activityRef;

        public WeiboAuthCallback(WBActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // An invalid session returns without storing the token, notifying anyone or finishing.
            if (!token.isSessionValid()) {
                return;
            }

            // Must run before loginWithStoredToken, which reads the token back from
            // AccessTokenKeeper rather than taking this parameter.
            AccessTokenKeeper.writeAccessToken(NortaRixApplication.getAppContext(), token);
            loginWithStoredToken();
            // Finishes right after starting the asynchronous requests. Their later callbacks still
            // finish through activityRef, which tolerates a cleared reference.
            WBActivity.this.finish();
        }

        @Override
        public void cancel() {
            // Cancel reports false to EventManager. onFailure below shows a toast instead and
            // sends no event.
            EventManager.notifyThirdPartyRequestFinished(false);
            ActivityFinisher.finishActivity(activityRef);
            WBActivity.this.finish();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtil.showToast(R.string.bind_weibo_fail);
            ActivityFinisher.finishActivity(activityRef);
            WBActivity.this.finish();
        }

        /**
         * Runs on the main thread, since the bind request is observed there.
         */
        public final void showAuthError(final Throwable e) {
            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
            ActivityFinisher.finishActivity(activityRef);
        }

        /**
         * Called after a successful bind. It refreshes bind info in the background, and each
         * emitted user clears the stored Weibo nickname. A refresh error only finishes the
         * activity.
         */
        public final void bindWeiboAccount(final Oauth2AccessToken oauth2AccessToken) {
            ToastUtil.showToast(R.string.bind_weibo_ok);
            AccountUtils.getInstance().refreshBindInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        clearThirdPartyNickname(oauth2AccessToken);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ActivityFinisher.finishActivity(activityRef);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }
                });
        }

        /**
         * Reads the stored token, or stops if there is none. An already signed-in user gets the
         * Weibo account bound to it; otherwise the token is used to log in.
         */
        public final void loginWithStoredToken() {
            final Oauth2AccessToken oauth2AccessToken = AccessTokenKeeper.readAccessToken(NortaRixApplication.getAppContext());
            if (oauth2AccessToken == null) {
                return;
            }

            if (AccountUtils.getInstance().isLoggedIn()) {
                HttpUtils.createService().bindAccount(oauth2AccessToken.getUid(), "", oauth2AccessToken.getToken(), 4)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BindAccountResult>() {
                        @Override
                        public void onNext(BindAccountResult bindAccountResult) {
                            // Saves the tokens returned by the bind before refreshing bind info.
                            AccountUtils.getInstance().saveAccount(bindAccountResult.getTokens());
                            bindWeiboAccount(oauth2AccessToken);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showAuthError(e);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        }
                    });
            } else {
                // Observed off the main thread: completeLogin makes blocking calls
                HttpUtils.createService().login(NortaRixCommon.AUTH_TYPE, NortaRixCommon.AUTH_CLIENT_ID, NortaRixCommon.AUTH_CLIENT_KEY,
                    oauth2AccessToken.getUid(), oauth2AccessToken.getToken(), 4)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new Observer<AuthTokenBean>() {
                        @Override
                        public void onNext(AuthTokenBean authTokenBean) {
                            completeLogin(authTokenBean, oauth2AccessToken);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showErrorAndFinish(e);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        }
                    });
            }
        }

        /**
         * Maps the profile gender "m" to 1 and "f" to 2. Any other value, including empty, gives
         * 0.
         */
        public final int parseGender(User user) {
            if (!TextUtils.isEmpty(user.getGender())) {
                if ("m".equals(user.getGender())) {
                    return 1;
                }

                if ("f".equals(user.getGender())) {
                    return 2;
                }
            }
            return 0;
        }

        /**
         * Fetches the Weibo profile only when the response, its hero or the hero's nickname is
         * missing. An existing nickname is left alone.
         */
        public final void syncNicknameIfMissing(final HeroResponseBean heroResponse, final Oauth2AccessToken oauth2AccessToken) {
            if (heroResponse == null || heroResponse.getHero() == null
                || TextUtils.isEmpty(heroResponse.getHero().getNickname())) {
                fetchWeiboNickname(oauth2AccessToken);
            }
        }

        public final void clearThirdPartyNickname(Oauth2AccessToken oauth2AccessToken) {
            AccountUtils.getInstance().saveThirdPartyNickname("weibo_nickname", "");
        }

        /**
         * Fully synchronous (showSync and blockingFirst), so it must run off the main thread.
         * completeLogin calls it on an io thread, and exceptions here, such as a non-numeric uid
         * failing Long.parseLong, propagate to completeLogin's catch.
         */
        public final void fetchWeiboNickname(Oauth2AccessToken oauth2AccessToken) {
            UsersAPI usersAPI = new UsersAPI(NortaRixApplication.getAppContext(), NortaRixCommon.WB_APP_KEY, oauth2AccessToken);
            String response = usersAPI.showSync(Long.parseLong(oauth2AccessToken.getUid()));
            if (TextUtils.isEmpty(response)) {
                return;
            }

            User user = User.parse(response);
            if (user != null) {
                // Stores the screen name locally, while the server request below sends the profile
                // name as the nickname.
                AccountUtils.getInstance().saveThirdPartyNickname("weibo_nickname", user.getScreen_name());
                int sex = parseGender(user);
                Map<String, String> options = new HashMap<>();
                options.put("nickname", user.getName());
                options.put("sex", String.valueOf(sex));

                // The server's reply, not the sent values, is copied into the cached hero info.
                // This happens only when a cache already exists.
                HeroResponseBean nickResponse = HttpUtils.createService().setHeroInfo(options).blockingFirst();
                HeroResponseBean heroInfo = AccountUtils.getInstance().getHeroInfo();
                if (heroInfo != null) {
                    heroInfo.getHero().setNickname(nickResponse.getHero().getNickname());
                    heroInfo.getHero().setSex(nickResponse.getHero().getSex());
                    AccountUtils.getInstance().saveHeroInfo(heroInfo);
                }
            }
        }

        /**
         * Called from an io-thread onError. Observable.just emits once and hops to the main thread
         * for the toast and finish.
         */
        public final void showErrorAndFinish(final Throwable e) {
            Observable.just("")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String s) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        ActivityFinisher.finishActivity(activityRef);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }
                });
        }

        /**
         * Runs on an io thread. It saves the login first, then blocks on refreshing hero info. Any
         * failure there, including one from syncNicknameIfMissing, is only logged, so login is
         * still reported as successful.
         */
        public final void completeLogin(AuthTokenBean authTokenBean, final Oauth2AccessToken oauth2AccessToken) {
            AccountUtils.getInstance().saveAccountForLogin(authTokenBean);
            try {
                HeroResponseBean heroResponse = AccountUtils.getInstance().refreshHeroInfo().blockingFirst();
                syncNicknameIfMissing(heroResponse, oauth2AccessToken);
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }

            // The success event and finish are posted to the main thread through the same
            // single-emission hop as showErrorAndFinish.
            Observable.just("")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String s) {
                        EventManager.notifyThirdPartyRequestFinished(true);
                        ActivityFinisher.finishActivity(activityRef);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }
                });
        }
    }

    /**
     * Finishes only if both the reference and its referent are non-null, so it is a no-op once the
     * activity has been collected.
     */
    public static class ActivityFinisher {
        public static void finishActivity(WeakReference<WBActivity> activityRef) {
            if (activityRef != null) {
                WBActivity wbActivity = activityRef.get();
                if (wbActivity != null) {
                    wbActivity.finish();
                }
            }
        }
    }
}
