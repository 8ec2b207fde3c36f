/*
 * Runs a Weibo authorization, then either binds the Weibo account to the logged-in user or logs in
 * with it. onCreate builds ssoHandler and registers authListener, and onActivityResult hands
 * results back to that same handler. When the returned token passes ms(), WeiboAuthHelper saves
 * it, and bindWeiboAccount reads it back and picks bind or login from AccountManager's state. The
 * bind path refreshes user info and stores the Weibo nickname. The login path saves the auth
 * token, then on an io thread copies the Weibo name and gender into the profile when no nickname
 * is on file.
 */
package com.lorrevex.marathonappforandroid.util.weibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.analytics.AuthTracker;
import com.lorrevex.marathonappforandroid.app.AppConfig;
import com.lorrevex.marathonappforandroid.bean.AuthCallBackBean;
import com.lorrevex.marathonappforandroid.bean.AuthTokenBean;
import com.lorrevex.marathonappforandroid.bean.UserInfoBean;
import com.lorrevex.marathonappforandroid.bean.hero.HeroResponseBean;
import com.lorrevex.marathonappforandroid.network.ApiService;
import com.lorrevex.marathonappforandroid.network.NetworkErrors;
import com.lorrevex.marathonappforandroid.util.AccountManager;
import com.lorrevex.marathonappforandroid.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 微博认证的SSO授权页面
 */
public class WBAuthActivity extends Activity {

  /**
   * Assigned in onCreate and kept so onActivityResult can pass later results to the handler that
   * was given authListener.
   */
  private com.sina.weibo.sdk.a.a.a_2 ssoHandler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    com.sina.weibo.sdk.a.a_2 mAuthInfo = new com.sina.weibo.sdk.a.a_2(this,
        AppConfig.APP_KEY, "https://api.weibo.com/oauth2/default.html",
        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
    ssoHandler = new com.sina.weibo.sdk.a.a.a_2(this, mAuthInfo);
    ssoHandler.a(authListener);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (ssoHandler != null) {
      ssoHandler.a(requestCode, resultCode, data);
    }
  }

  /**
   * Three callbacks: l receives the result Bundle, onCancel records the cancel and closes, and a
   * shows the bind failure toast and closes.
   */
  private com.sina.weibo.sdk.a.c_2 authListener = new com.sina.weibo.sdk.a.c_2() {
    @Override
    public void l(Bundle values) {
      com.sina.weibo.sdk.a.b_2 token = com.sina.weibo.sdk.a.b_2.k(values);
      // The token is saved and binding starts only when token.ms() is true; otherwise the failure
      // toast shows and the activity closes.
      if (token.ms()) {
        // 保存授权信息
        WeiboAuthHelper.saveToken(WBAuthActivity.this, token);

        bindWeiboAccount();
      } else {
        ToastUtils.showToastRes(R.string.bind_weibo_fail);
        finish();
      }
    }

    @Override
    public void onCancel() {
      AuthTracker.trackCancel();
      finish();
    }

    @Override
    public void a(com.sina.weibo.sdk.c.c_2 e) {
      ToastUtils.showToastRes(R.string.bind_weibo_fail);
      finish();
    }
  };

  /**
   * Reads the token back through WeiboAuthHelper, so it relies on saveToken having run first; when
   * readToken gives null, no request is made.
   */
  private void bindWeiboAccount() {
    com.sina.weibo.sdk.a.b_2 token = WeiboAuthHelper.readToken(this);
    if (token != null) {
      // A logged-in user gets the account bound with type code 4 and an empty second argument, and
      // the result is observed on the main thread. Otherwise the token is used to log in, and that
      // result stays on io, so syncWeiboProfile runs off the main thread and must post back to it
      // itself.
      if (AccountManager.getInstance().isLoggedIn()) {
        // 绑定微博的情况
        ApiService.getInstance().bindAccount(token.mt(), "", token.getToken(), 4)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(bean -> onWeiboAuthSuccess(token, bean), this::onUserInfoError);
      } else {
        // 用微博登录的情况
        ApiService.getInstance()
            .login(AppConfig.AUTH_TYPE, AppConfig.LOGIN_SOURCE, AppConfig.LOGIN_CHANNEL,
                token.mt(), token.getToken(), 4)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.schedulers.Schedulers.io())
            .subscribe(tokenBean -> syncWeiboProfile(token, tokenBean), this::onProfileError);
      }
    }
  }

  /**
   * Shows the bind success toast, then refreshes user info. The Weibo profile is loaded only once
   * user info arrives, and the activity closes on a user info error, a profile error, or after the
   * profile response.
   */
  void onWeiboAuthSuccess(final com.sina.weibo.sdk.a.b_2 token, AuthCallBackBean responseBean) {
    ToastUtils.showToastRes(R.string.bind_weibo_ok);

    AccountManager.getInstance().getUserInfoObservable()
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .l(new f.k() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            finish();
          }

          @Override
          public void onNext(Object o) {
            UserInfoBean userInfo = (UserInfoBean) o;

            handleUserInfo(userInfo);
          }

          private void handleUserInfo(UserInfoBean userInfo) {
            WeiboUserRequest request = new WeiboUserRequest(WBAuthActivity.this,
                AppConfig.APP_KEY, token);
            // Here the uid from token.mt() is passed as a string. A non-empty response that parses
            // stores its screen name under weibo_nickname, and the activity closes either way.
            request.loadProfile(token.mt(), new com.sina.weibo.sdk.net.d_2() {

              @Override
              public void bR(String response) {
                if (!TextUtils.isEmpty(response)) {
                  // 微博信息获取成功，保存昵称
                  WeiboUserBean weibo = WeiboUserBean.parse(response);

                  if (weibo != null) {
                    AccountManager.getInstance().putString("weibo_nickname", weibo.getScreenName());
                  }
                }

                finish();
              }

              @Override
              public void a(com.sina.weibo.sdk.c.c_2 e) {
                finish();
              }
            });
          }
        });
  }

  /**
   * Error path of the bind request, already on the main thread: shows the NetworkErrors message
   * and closes.
   */
  void onUserInfoError(Throwable error) {
    ToastUtils.showToast(NetworkErrors.getMessage(error));
    finish();
  }

  /**
   * Runs on an io thread because the login result is observed there, which lets the hero, user
   * info and profile calls below be made one after another with first().
   */
  void syncWeiboProfile(com.sina.weibo.sdk.a.b_2 token, AuthTokenBean tokenBean) {
    // token 验证通过
    AccountManager.getInstance().saveAuthToken(tokenBean);

    // 验证是否有同步资料
    try {
      final HeroResponseBean hero = AccountManager.getInstance().getHeroObservable()
          .IG()
          .first();
      final UserInfoBean userInfo = AccountManager.getInstance().getUserInfoObservable()
          .subscribeOn(rx.schedulers.Schedulers.io())
          .observeOn(rx.schedulers.Schedulers.io())
          .IG()
          .first();

      // A sync is needed when no hero came back or its nickname is empty. For example, a hero with
      // nickname "" gives true, and one with "Lee" gives false.
      boolean syncProfile = false;
      if (hero != null && hero.getHero() != null) {
        if (TextUtils.isEmpty(hero.getHero().getNickname())) {
          syncProfile = true;
        }
      } else {
        syncProfile = true;
      }

      if (syncProfile) {
        // 需要同步资料
        WeiboUserRequest request = new WeiboUserRequest(WBAuthActivity.this,
            AppConfig.APP_KEY, token);
        // Here the uid is parsed to a long. A non-numeric mt() throws NumberFormatException, which
        // the catch below logs, so the sync is skipped but onAuthDone still runs.
        String body = request.requestProfile(Long.parseLong(token.mt()));
        if (!TextUtils.isEmpty(body)) {
          // 微博信息获取成功，保存昵称
          WeiboUserBean weibo = WeiboUserBean.parse(body);

          if (weibo != null) {
            AccountManager.getInstance().putString("weibo_nickname", weibo.getScreenName());
            // Gender maps "m" to 1 and "f" to 2; any other value, or none, stays 0.
            int sex = 0;
            if (!TextUtils.isEmpty(weibo.getGender())) {
              if ("m".equals(weibo.getGender())) {
                sex = 1;
              } else if ("f".equals(weibo.getGender())) {
                sex = 2;
              }
            }

            Map<String, String> params = new HashMap<>();
            params.put("nickname", weibo.getName());
            params.put("sex", String.valueOf(sex));

            // 更新本地数据
            HeroResponseBean responseBean =
                ApiService.getInstance().setHeroInfo(params).IG().first();

            // The cached hero takes the nickname and sex from the server's response rather than
            // from the sent params, so the local copy holds what the server stored. The update is
            // skipped when nothing is cached.
            HeroResponseBean cacheHero = AccountManager.getInstance().getCachedHero();
            if (cacheHero != null) {
              cacheHero.getHero().setNickname(responseBean.getHero().getNickname());
              cacheHero.getHero().setSex(responseBean.getHero().getSex());

              // 更新到缓存
              AccountManager.getInstance().saveHero(cacheHero);
            }
          }
        }
      }
    } catch (Exception e) {
      // Any failure in the sync is only logged, so a failed profile sync never stops the login
      // from completing.
      com.nortarix.runservice.util.MaraLogger.e(e);
    }

    // Hops to the main thread to record completion and close, since this method is still on io.
    rx.Observable.just("")
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::onAuthDone);
  }

  void onAuthDone(String source) {
    AuthTracker.trackDone();
    finish();
  }

  /**
   * Login errors arrive on io, so the error is carried to onTokenError on the main thread, the
   * same way onAuthDone is reached.
   */
  void onProfileError(Throwable error) {
    rx.Observable.just("")
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(source -> onTokenError(error, source));
  }

  void onTokenError(Throwable error, String source) {
    ToastUtils.showToast(NetworkErrors.getMessage(error));
    finish();
  }
}
