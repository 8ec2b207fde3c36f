/*
 * Keeps one shared manager that checks the app's licence with the native NortaRixEngine, then sets
 * up and configures that engine for a run. The asynchronous paths run their checks on an IO thread
 * and report back to the caller on the main thread through handleAuthResult. init goes through
 * maraAuth; when hasLocalTest is set and that path errors, it falls back to initOffline.
 * initAndGetRunEngine runs the check synchronously and, only if it passes, calls initRunningEngine
 * and then applyRunningEngineConfig. The engine, context and results are inherited fields shared
 * by every getInstance caller.
 */
package com.nortarix.runservice.engine;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nortarix.runservice.MaraTrackerConfig;
import com.nortarix.runservice.bean.AuthResultBean;
import com.nortarix.runservice.bean.AuthenticationBean;
import com.nortarix.runservice.util.MD5;
import com.nortarix.runservice.util.MaraLogger;
import com.nortarix.runservice.util.MaraTrackerHttpUtil;

import java.security.NoSuchAlgorithmException;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class MaraTrackerManager extends MaraBaseTrackerManager {

  /**
   * Flag values sent to the engine's auto-pause and denoise setters; denoise reuses
   * ENGINE_FEATURE_OFF for off.
   */
  public static final int ENGINE_FEATURE_OFF = 0;
  public static final int ENGINE_FEATURE_ON = 1;

  /**
   * The denoise setter takes 3 for on rather than ENGINE_FEATURE_ON.
   */
  private static final int ENGINE_FEATURE_DENOISE_ON = 3;

  /**
   * Volatile so the unlocked first check in getInstance sees a fully constructed instance.
   */
  private static volatile MaraTrackerManager singleton;

  /**
   * The fields are set only while nortaRixEngine is null. The application context is kept, so the
   * singleton never holds the caller's own context.
   */
  private MaraTrackerManager(Context context) {
    if (nortaRixEngine == null) {
      androidID = getDeviceIdentity(context);
      mContext = context.getApplicationContext();
      nortaRixEngine = new NortaRixEngine();
      maraTrackerHttpUtil = MaraTrackerHttpUtil.getInstance();
    }
  }

  /**
   * Hashes the device identity, registers the package, application id and hash with the engine,
   * then reads the result from the cache path. Results 0 and 2 pass and all others fail, so a
   * hashing failure still queries the engine, with an empty hash.
   */
  private boolean checkAuth() {
    ensureCachePath();
    String md5Id;
    try {
      md5Id = MD5.MD5_32bit(androidID);
    } catch (NoSuchAlgorithmException e) {
      MaraLogger.e(e);
      md5Id = "";
    }
    nortaRixEngine.maraGetAuthenticationURI(mContext.getPackageName(), getMetadataApplicationId(), md5Id);
    int authenticationResult = nortaRixEngine.maraGetAuthenticationResult(null, engineCachePath);
    if (authenticationResult == 0 || authenticationResult == 2) {
      return true;
    }
    return false;
  }

  /**
   * Only the first call's context is used; later calls return the existing instance and ignore
   * their argument.
   */
  public static MaraTrackerManager getInstance(Context context) {
    if (singleton == null) {
      synchronized (MaraTrackerManager.class) {
        if (singleton == null) {
          singleton = new MaraTrackerManager(context);
        }
      }
    }
    return singleton;
  }

  /**
   * Unlike checkAuth, only result 2 is returned here; 0, -1 or any other value falls through to
   * maraAuth.
   */
  private Observable<AuthResultBean> maraAuthOffline() {
    // Stays -1 if hashing throws, which sends the call to maraAuth.
    int authenticationResult = -1;
    AuthResultBean authResultBean = new AuthResultBean();

    try {
      ensureCachePath();
      String packageName = mContext.getPackageName();
      String md5Id = MD5.MD5_32bit(androidID);
      String applicationId = getMetadataApplicationId();
      nortaRixEngine.maraGetAuthenticationURI(packageName, applicationId, md5Id);
      authenticationResult = nortaRixEngine.maraGetAuthenticationResult(null, engineCachePath);
    } catch (NoSuchAlgorithmException e) {
      MaraLogger.e(e);
      authResultBean.setThrowable(e);
    }

    // 只有离线鉴权结果为 2 时直接返回，否则走在线鉴权
    if (authenticationResult != 2) {
      return maraAuth();
    } else {
      authResultBean.setResultCode(authenticationResult);
      return Observable.just(authResultBean);
    }
  }

  /**
   * 根据配置应用引擎
   */
  public void applyRunningEngineConfig(@NonNull MaraTrackerConfig trackerConfig) {
    // Debug mode is set to 1 whatever the config says.
    setAutoPausedEnabled(trackerConfig.isEnableAutoPause());
    nortaRixEngine.maraSetDenoiseMode(trackerConfig.isEnableExceptionalPointFilter() ? ENGINE_FEATURE_DENOISE_ON :
        ENGINE_FEATURE_OFF);
    nortaRixEngine.maraSetEnvironment(trackerConfig.getEnvironment());
    nortaRixEngine.maraSetDebugMode(1);
  }

  public boolean getAuthResult() {
    return authResult;
  }

  public AuthenticationBean getAuthenticationBean() {
    return authenticationBean;
  }

  public NortaRixEngine getNortaRixEngine() {
    return nortaRixEngine;
  }

  public void init(MaraAuthenticationCallBack maraAuthenticationCallBack, boolean hasLocalTest) {

    // Observable.just takes an already computed value, so the metadata id is read on the calling
    // thread; flatMap ignores it.
    Observable.just(getMetadataApplicationId())
        .subscribeOn(Schedulers.io())
        .flatMap(applicationId -> maraAuth())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(authResultBean -> handleAuthResult(authResultBean, maraAuthenticationCallBack),
            throwable -> {
              MaraLogger.e(throwable);
              // An error on this path retries through initOffline only when hasLocalTest is set;
              // otherwise the callback, if not null, gets false with the error.
              if (hasLocalTest) {
                initOffline(maraAuthenticationCallBack);
              } else {
                if (maraAuthenticationCallBack != null) {
                  maraAuthenticationCallBack.authResult(false, "发生错误", throwable);
                }
              }

            });
  }

  /**
   * init engine
   */
  public NortaRixEngine initAndGetRunEngine(@NonNull MaraTrackerConfig trackerConfig) {

    // The engine is returned even when the check fails, but without initRunningEngine or the
    // config being applied.
    if (checkAuth()) {
      boolean isHA = trackerConfig.isEnableHA();
      if (isHA) {
        ensureCachePath();
      }

      // A null user id is passed on as an empty string.
      initRunningEngine(trackerConfig.getUserId() == null ? "" : trackerConfig.getUserId(),
          trackerConfig.getLapDistance(), isHA);

      applyRunningEngineConfig(trackerConfig);
    }

    return getNortaRixEngine();
  }

  public void initOffline(
      MaraAuthenticationCallBack maraAuthenticationCallBack) {
    // The empty string only starts the chain; the work runs in maraAuthOffline on the IO thread.
    Observable.just("")
        .subscribeOn(Schedulers.io())
        .flatMap(s -> maraAuthOffline())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(authResultBean -> handleAuthResult(authResultBean, maraAuthenticationCallBack),
            throwable -> {
              MaraLogger.e(throwable);
              if (maraAuthenticationCallBack != null) {
                maraAuthenticationCallBack.authResult(false, "发生错误", throwable);
              }
            });
  }

  /**
   * ============================================<br>
   * 初始化TrackerEngine<br>
   * ============================================
   */
  public synchronized void initRunningEngine(String engineUser, int lapDistance, boolean enableCacheCheck) {

    // The cache path is passed only when enableCacheCheck is true and null otherwise; a status of
    // 0 is logged as success.
    initEngineStatus = nortaRixEngine.maraInitRunnerTracker(engineUser, 42195L, lapDistance,
        enableCacheCheck
            ? engineCachePath
            : null);

    MaraLogger.i("initRunningEngine status " + initEngineStatus);

    MaraLogger.i("MaraApi maraInitRunnerTracker " + (initEngineStatus == 0));
  }

  public void setAuthenticationBean(AuthenticationBean authenticationBean) {
    this.authenticationBean = authenticationBean;
  }

  public void setAutoPausedEnabled(boolean isEnabled) {
    // true becomes ENGINE_FEATURE_ON (1) and false becomes ENGINE_FEATURE_OFF (0).
    nortaRixEngine.maraSetAutoPause(isEnabled ? ENGINE_FEATURE_ON : ENGINE_FEATURE_OFF);
  }

  /**
   * 判断是不是跑步状态
   *
   * @param trackStatus tracker engine status
   */
  public boolean hasRunStarted(int trackStatus) {
    // Only statuses 1, 2 and 3 count as running; 0 or any other value returns false.
    return trackStatus == 1 || trackStatus == 3 || trackStatus == 2;
  }
}
