/*
 * Singleton that connects the app to three push SDKs (JPush, Umeng, Xiaomi), reports their
 * registration ids to the app's server, and turns incoming messages into notifications and in-app
 * navigation. Receivers call showNotificationMessage. It drops any message whose id is already
 * stored in a GreenDao table, then posts a notification whose click broadcasts back with the MSG,
 * MSG_ID and MSG_CONTENT extras. JumpPushReceiver passes those extras to receiveMsg, which either
 * routes inside the running app or launches it with the message attached. Registration ids are
 * reported with a type: 1 for JPush, 2 for Xiaomi, 3 for Umeng.
 */
package com.lorrevex.marathonappforandroid.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.lorrevex.marathonappforandroid.app.GreenDaoManager;
import com.lorrevex.marathonappforandroid.app.NortaRixActivityManager;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.PushMessageIDBeanDao;
import com.lorrevex.marathonappforandroid.bean.push.PushMessageIDBean;
import com.lorrevex.marathonappforandroid.bean.push.PushResultBean;
import com.lorrevex.marathonappforandroid.bean.push.PushSetionBean;
import com.lorrevex.marathonappforandroid.bean.route.RouteBean;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.JsonUtil;
import com.lorrevex.marathonappforandroid.util.OsTypeUtils;
import com.lorrevex.marathonappforandroid.util.SystemUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * Push 订阅,JPush+小米Push+友盟Push
 */
public class PushManager {

    /**
     * Intent extra keys, shared with JumpPushReceiver and the launched activity.
     */
    public static final String MSG = "msg";

    public static final String MSG_ID = "msg_id";

    public static final String MSG_CONTENT = "msg_content";

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static PushManager instance = new PushManager();

    public static final String EXTRA_KEY_ROUTE = "payload";

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    //判断是否为MIUI系统且当前为主进程，是则初始化小米推送
    private boolean shouldInit(Context context) {
        // Returns true only on MIUI, and only when this pid belongs to a running process named
        // exactly as the package. That is the main process, not a secondary one. Any exception,
        // such as a null process list, is logged and gives false.
        try {
            if (OsTypeUtils.isMIUI()) {
                ActivityManager am = ((ActivityManager) context.getSystemService(
                        Context.ACTIVITY_SERVICE));
                List<ActivityManager.RunningAppProcessInfo> processInfos = am
                        .getRunningAppProcesses();
                String mainProcessName = context.getPackageName();
                int myPid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                    if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                        return true;
                    }
                }
            } else {
                // On other systems Xiaomi push is switched off and never registered.
                MiPushClient.disablePush(context);
                return false;
            }
        } catch (Exception e) {
            Timber.e("check miui fail");
        }
        return false;
    }

    //处理获取到的消息
    public void receiveMsg(String msgId, String msgContent, String msg, Context context) {
        // Null or empty payloads are ignored.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            // If an activity is on top, the app is already running, so the payload is parsed as a
            // RouteBean and routed directly. A payload that parses to null does nothing.
            if (NortaRixActivityManager.getInstance().getTopOne() != null) {
                RouteBean routeBean = JsonUtil.toEntity(msg, RouteBean.class);
                if (routeBean != null) {
                    RouteManager.getInstance().route(routeBean.getRouterEntity());
                }
            } else {
                // Otherwise the app is started from its launch intent with the payload under MSG.
                // NEW_TASK is needed because the context may be a receiver rather than an
                // activity. If no launch intent exists, the resulting exception is caught and
                // logged.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(
                        NortaRixApplication.getAppContext().getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.putExtra(MSG, msg);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Timber.e("push mgr", e);
        }
    }


    /**
     * 多推三家Push
     */

    public void registerMulityPush(Context context){
        // JPush and Umeng are set up on every call. Debug mode is on only in DEMO builds, and
        // Xiaomi registers only when shouldInit passes.
        JPushInterface.init(context);
        UmengPushAgentManager.getInstance().register(context);
        if (NortaRixCommon.DEMO) {
            JPushInterface.setDebugMode(true);
        }
        if (shouldInit(context)) {
            MiPushClient.registerPush(context, NortaRixCommon.XIAOMI_PUSH_APP_ID, NortaRixCommon.XIAOMI_PUSH_APP_KEY);
        }
    }

    /**
     * 订阅RegitrationID到我的服务器
     */
    public void registrationIdFormServer(final PushSetionBean pushSetionBean) {
        // Sends the id with a fixed 1 and the SDK type. The request and its callbacks run on the
        // io scheduler; the result and any error are only logged, with no retry.
        HttpUtils.createService()
                .subscribePush(pushSetionBean.getRegistrationId(), 1, pushSetionBean.getRegistrationType())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<PushResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PushResultBean pushResultBean) {
                        Timber.d("PushManager:" + pushResultBean.getResult() + " pushSetionBean:" + pushSetionBean.toString());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e("PushMgr", throwable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    //Push弹窗
    public void showNotificationMessage(String msg,String title ,String content, Class<?> clazz) {//消息id已存在于数据库中则不显示通知

        // A null payload, unparsable JSON or a null RouteBean throws here, and the catch below
        // logs it at debug level.
        try {
            RouteBean routeBean = JsonUtil.toEntity(msg, RouteBean.class);
            String messageId = routeBean.getMsgid();
            // Without a message id the duplicate check cannot work, so no notification is shown.
            if (TextUtils.isEmpty(messageId)){
                //messageId为空
                return;
            }

            // Locking the class makes the count-then-insert atomic within this process. Example:
            // if Umeng and Xiaomi both deliver message "A", the first call inserts it and posts;
            // the second counts 1 and returns.
            synchronized (PushManager.class) {
                Timber.d("pushMessageIDBean messageId " + messageId);
                org.greenrobot.greendao.AbstractDao runDataDao = GreenDaoManager.getInstance().getSession().getPushMessageIDBeanDao();
                long count = runDataDao.queryBuilder().where(PushMessageIDBeanDao.Properties.MessageID.eq(messageId)).count();
                if (count > 0) {
                    Timber.d("数据库已经有此id " + count);
                    return;
                }
                Timber.d("pushMessageIDBean insert " + messageId);
                PushMessageIDBean pushMessageIDBean = new PushMessageIDBean();
                pushMessageIDBean.setMessageID(messageId);
                // The id is stored before the notification is posted, so a later failure still
                // keeps that message from showing again.
                runDataDao.insert(pushMessageIDBean);
                // Title falls back to the app name; null or empty content becomes "". The raw
                // content, possibly null, still goes into MSG_CONTENT.
                String tilteS = TextUtils.isEmpty(title) ? SystemUtil.getAppName() : title;
                String contentS = "";
                if (!TextUtils.isEmpty(content)){
                    contentS = content;
                }
                // Explicit intent to the given receiver class. JumpPushReceiver acts only on this
                // exact action string.
                Intent intent = new Intent(NortaRixApplication.getAppContext(),clazz);
                intent.setAction("com.nortarix.route");
                intent.putExtra(MSG,msg);
                intent.putExtra(MSG_ID,messageId);
                intent.putExtra(MSG_CONTENT,content);
                NotificationHelper.INSTANCE.createNotification(tilteS,contentS,intent);
            }
        } catch (Exception e) {
            Timber.d("parse json error ", e);
        }
    }

    //订阅两家RegistrationId的推送
    public void subscribePush(){
        // Only logged-in users are reported. JPush is initialised again here before its id is
        // read.
        if (AccountUtils.getInstance().isLoggedIn()){
            //JPUSH
            JPushInterface.init(NortaRixApplication.getAppContext());
            String jPushRegistrationId = JPushInterface.getRegistrationID(NortaRixApplication.getAppContext());
            PushSetionBean pushSetionBean = new PushSetionBean(jPushRegistrationId,1);
            registrationIdFormServer(pushSetionBean);
            Timber.d("PushManager jPushRegistrationId:" + jPushRegistrationId);

            //UMENG
            String uMengRegistrationId = UmengPushAgentManager.getInstance().getRegistrationId();
            PushSetionBean pushSetionBean1 = new PushSetionBean(uMengRegistrationId,3);
            registrationIdFormServer(pushSetionBean1);
            Timber.d("PushManager uMengRegistrationId:" + uMengRegistrationId);

        }

    }
}
