/*
 * Caches the server's run strategy and passes tuning values to the run engine. getCurrentRunConfig
 * starts one background request the first time it finds nothing cached and returns the cache at
 * once, so early callers get null and must ask again later. The setters map each value onto a
 * numbered maraSetConfig option and do nothing for a null engine.
 */
package com.lorrevex.marathonappforandroid.run.config;

import android.content.Context;

import com.lorrevex.marathonappforandroid.bean.run.RunConfigBean;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.nortarix.runservice.engine.NortaRixEngine;
import com.nortarix.runservice.util.MaraLogger;

import io.reactivex.schedulers.Schedulers;

/**
 * 引擎参数：服务器下发的跑步策略，以及步长、最大速度、基础代谢
 */
public class NativeRunConfigManager {
    /** maraSetConfig 的参数项 */
    public static final int CONFIG_STEP_LENGTH = 1;
    public static final int CONFIG_MAX_SPEED = 2;
    public static final int CONFIG_BMR = 3;

    private static volatile NativeRunConfigManager instance;

    private volatile RunConfigBean.RunConfig currentRunConfig;
    /**
     * Blocks a second request while one is pending; only a failure clears it.
     */
    private boolean requested;

    public static NativeRunConfigManager getInstance() {
        if (instance == null) {
            // The second check under the lock stops two threads that both saw null from building
            // two instances.
            synchronized (NativeRunConfigManager.class) {
                if (instance == null) {
                    instance = new NativeRunConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 返回已取到的策略；第一次调用时向服务器请求，请求完成前为 null
     */
    public RunConfigBean.RunConfig getCurrentRunConfig(Context context) {
        if (currentRunConfig == null && !requested) {
            requested = true;
            HttpUtils.createService().getRunConfig()
                    .subscribeOn(Schedulers.io())
                    .subscribe(bean -> currentRunConfig = bean.getStrategy(),
                            e -> {
                                // Clearing the flag lets the next getCurrentRunConfig call retry
                                // the request.
                                requested = false;
                                MaraLogger.e("run config request failed", e);
                            });
        }
        return currentRunConfig;
    }

    public void setDefaultStepLength(NortaRixEngine engine, float stepLength) {
        setConfig(engine, CONFIG_STEP_LENGTH, stepLength);
    }

    public void setMaxSpeed(NortaRixEngine engine, double maxSpeed) {
        setConfig(engine, CONFIG_MAX_SPEED, maxSpeed);
    }

    public void setBMR(NortaRixEngine engine, double bmr) {
        setConfig(engine, CONFIG_BMR, bmr);
    }

    private void setConfig(NortaRixEngine engine, int option, double value) {
        if (engine == null) {
            return;
        }
        engine.maraSetConfig(option, value);
    }
}
