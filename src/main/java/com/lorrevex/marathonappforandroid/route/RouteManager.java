/*
 * Turns RouterEntity jump lists into intents and launches them. getJumpIntent checks each jump
 * entry against RouteProtocal and returns an empty list if any entry is bad, unknown, needs login
 * while logged out, or is vetoed by the target. The route methods then choose an activity, which
 * may show a confirmation dialog when leaving the sport screen or a profile-editing web page.
 * jumpAfterReset and startJumpIntents start the first intent and pass the rest along as an extra.
 * One shared instance is created when the class loads.
 */
package com.lorrevex.marathonappforandroid.route;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixActivityManager;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.wx.WXManager;
import com.lorrevex.marathonappforandroid.view.activity.HomeActivity;
import com.lorrevex.marathonappforandroid.view.activity.MainActivity;
import com.lorrevex.marathonappforandroid.view.activity.NewSportActivity;
import com.lorrevex.marathonappforandroid.view.activity.WebpageActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.Logger;

public class RouteManager {

    public static RouteManager instance;

    /**
     * Extra key under which the intents not yet started travel with the launched intent.
     */
    public static final String EXTRA_ROUTE_LIST = "com.nortarix.route";

    public static RouteManager getInstance() {
        return instance;
    }

    static {
        instance = new RouteManager();
    }

    public static RouterEntity createWebRouter(String url) {
        // A null or empty URL becomes an empty string, so the wap route always carries a url
        // parameter; type is fixed at "0".
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        RouterEntity router = new RouteBuilder().protocol(RouteProtocal.wap)
                .param("type", "0")
                .param("url", url)
                .build();
        return router;
    }

    public void route(RouteProtocal protocal, @Nullable Map<String, String> params) {
        RouteBuilder builder = new RouteBuilder();
        route(builder.protocol(protocal).params(params).build());
    }

    public void route(RouterEntity router) {
        if (router == null) {
            return;
        }
        List<Intent> intents = getJumpIntent(router);

        // A null router, or a validation result with no intents (for example a login-only jump
        // while logged out), ends the route silently.
        if (intents == null || intents.isEmpty()) {
            return;
        }

        String pattern = router.getJumpList().get(0).getPattern();

        // With no top activity the route is dropped here; the launcher fallback in
        // startJumpIntents is not reached from this path.
        Activity activity = NortaRixActivityManager.getInstance().getTopOne();
        if (activity != null) {
            dispatchJump(activity, pattern, intents);
        }
    }

    /**
     * Chooses one of three cases from the activity. In NewSportActivity the jump is refused with a
     * dialog whose only button closes it. In a WebpageActivity on the user-info editing page, the
     * user must confirm before jumping or can cancel. Anywhere else the jump runs at once.
     */
    public final void dispatchJump(Activity topActivity, String pattern, @Nullable List<Intent> intentList) {
        if (topActivity instanceof NewSportActivity) {
            new AlertDialog.Builder(topActivity)
                    .setTitle(topActivity.getResources().getString(R.string.dialog_title_tips))
                    .setMessage(topActivity.getResources().getString(R.string.dialog_route_jump_run_break))
                    .setPositiveButton(topActivity.getResources().getString(R.string.dialog_yes), (dialog, which) -> {
                        dismissDialog(dialog, which);
                    })
                    .show();
        } else if (topActivity instanceof WebpageActivity
                && ((WebpageActivity) topActivity).getWebpageViewModel().isUserInfoEditingPage()) {
            new AlertDialog.Builder(topActivity)
                    .setTitle(topActivity.getResources().getString(R.string.dialog_title_tips))
                    .setMessage(topActivity.getResources().getString(R.string.dialog_route_jump_edit_break))
                    .setPositiveButton(topActivity.getResources().getString(R.string.dialog_yes), (dialog, which) -> {
                        confirmAndJump(pattern, intentList, topActivity, dialog, which);
                    })
                    .setNegativeButton(topActivity.getResources().getString(R.string.dialog_cancel), (dialog, which) -> {
                        cancelDialog(dialog, which);
                    })
                    .show();
        } else {
            jumpAfterReset(pattern, intentList, topActivity);
        }
    }


    /**
     * Button handler that only closes the dialog and starts no jump; which is ignored, and
     * cancelDialog behaves the same.
     */
    public static void dismissDialog(@NonNull final DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void cancelDialog(@NonNull final DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void confirmAndJump(String pattern, @Nullable List<Intent> intentList, Activity topActivity
            , @NonNull final DialogInterface dialog, int which) {
        dialog.dismiss();
        jumpAfterReset(pattern, intentList, topActivity);
    }

    public final void jumpAfterReset(String pattern, @Nullable List<Intent> intentList, Activity activity) {
        // For the tab patterns matchHome and personal, activities above HomeActivity are popped
        // and the first intent, which names a fragment class, is removed. The fragment's class
        // name is then posted through EventManager.setPushPageReset. For example, a lone matchHome
        // jump leaves an empty list, so startJumpIntents starts nothing. The list must be
        // non-empty here.
        if (pattern.equals(RouteProtocal.matchHome.name()) || pattern.equals(RouteProtocal.personal.name())) {
            // 跳转tab重置其它tab
            NortaRixActivityManager.getInstance().popAboves(HomeActivity.class);
            intentList.remove(0);
            EventManager.setPushPageReset(RouteProtocal
                    .valueOf(pattern)
                    .getClazz()
                    .getName());
            startJumpIntents(activity, intentList);
        } else {
            startJumpIntents(activity, intentList);
        }
    }

    /**
     * Like route(RouterEntity) but launches from the given activity. A null activity falls through
     * dispatchJump to the launcher fallback in startJumpIntents.
     */
    public void route(RouterEntity router, Activity activity) {
        if (router == null) {
            return;
        }

        List<Intent> intents = getJumpIntent(router);
        if (intents == null || intents.isEmpty()) {
            return;
        }

        String pattern = router.getJumpList().get(0).getPattern();
        dispatchJump(activity, pattern, intents);
    }

    /**
     * Produces one intent per jump entry, in order, or an empty list as soon as any entry fails,
     * so the result is all or nothing. The login state is read once, before the loop.
     */
    public List<Intent> getJumpIntent(RouterEntity router) {

        List<Intent> intentList = new ArrayList<>();

        if (router == null) {
            return intentList;
        }

        List<RouterEntity.JumpEntity> jumpList = router.getJumpList();

        if (jumpList == null || jumpList.isEmpty()) {
            return intentList;
        }

        boolean isLogin = AccountUtils.getInstance().isLoggedIn();

        for (RouterEntity.JumpEntity jumpEntity : jumpList) {

            // A null entry or a null pattern cancels the whole route, not just this entry.
            if (jumpEntity == null) {
                return new ArrayList<>();
            }

            if (jumpEntity.getPattern() == null) {
                return new ArrayList<>();
            }

            RouteProtocal routeProtocol;
            try {
                // For an unknown pattern valueOf throws; the catch below turns that into an empty
                // route.
                routeProtocol = RouteProtocal.valueOf(jumpEntity.getPattern());
                // Any parameters given for runReady are replaced by a map holding only
                // tabID=sports, and this changes the entity inside the caller's router.
                if (jumpEntity.getPattern().equals("runReady")) {
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("tabID", "sports");
                    jumpEntity.setParam(paramMap);
                }
            } catch (Exception e) {
                Logger.logError("route mgr", e);
                return new ArrayList<>();
            }

            // A login-only protocol cancels the route for a logged-out user; no login screen is
            // opened here.
            boolean needLogin = routeProtocol.isNeedLogin();
            if (needLogin && !isLogin) {
                return new ArrayList<>();
            }

            try {
                Intent intent = new Intent();
                Map<String, String> params;
                params = jumpEntity.getParam();
                // Each parameter becomes a String extra under its own key. The animation code is
                // put afterwards, so a parameter named route_jump_anim is overwritten by the int.
                if (params != null && params.size() > 0) {
                    Set<String> keys = params.keySet();
                    for (String key : keys) {
                        String value = params.get(key);
                        intent.putExtra(key, value);
                    }
                }

                int animType = routeProtocol.getAnimType();
                intent.putExtra("route_jump_anim", animType);

                Class clazz = routeProtocol.getClazz();
                // A protocol with a class must pass checkRouteParam, or the whole route is
                // cancelled. The class-less mini-program protocol is marked with a miniProgram
                // extra instead.
                if (clazz != null) {
                    if (checkRouteParam(clazz, intent)) {
                        intent.setClass(NortaRixApplication.getAppContext(), routeProtocol.getClazz());
                        intentList.add(intent);
                    } else {
                        return new ArrayList<>();
                    }
                } else if (routeProtocol.isMiniProgram()) {
                    intent.putExtra("miniProgram", routeProtocol.isMiniProgram());
                    intentList.add(intent);
                }

            } catch (Exception e) {
                Logger.logError("route mgr", e);
                return new ArrayList<>();
            }
        }

        return intentList;
    }

    /** Whether the component is the screen of a pattern, as getJumpIntent puts into a jump list. */
    public static boolean isJumpTarget(ComponentName component) {
        // Compares fully qualified class names. HomeActivity matches through both runReady and
        // showPortal, the tab fragments match too, and the class-less wxMiniProgram entry is
        // skipped.
        for (RouteProtocal protocal : RouteProtocal.values()) {
            if (protocal.getClazz() != null && protocal.getClazz().getName().equals(component.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts only the head intent and attaches the remaining intents to it under EXTRA_ROUTE_LIST;
     * for a list of three, the first launches carrying the other two. Without an activity,
     * MainActivity is started instead and carries the whole list.
     */
    public final void startJumpIntents(Activity context, List<Intent> intentList) {
        if (intentList.isEmpty()) {
            return;
        }

        if (context != null) {
            Intent destinationIntent = intentList.remove(0);
            Intent intent = destinationIntent.putExtra(EXTRA_ROUTE_LIST, (Serializable) intentList);

            // A mini-program jump sends a launch request through WXManager instead of starting an
            // activity. The request's id, path and type come from the route parameters.
            if (intent.getBooleanExtra("miniProgram", false)) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = intent.getStringExtra("id"); // 填小程序原始id
                if (!TextUtils.isEmpty(intent.getStringExtra("path"))) {
                    req.path = intent.getStringExtra("path");                  // 拉起小程序页面的可带参路径
                }
                String miniProgramType = intent.getStringExtra("type");
                // A type of "0" gives 0 and "1" gives 1; anything else, including a missing type,
                // gives 2.
                req.miniprogramType = "0".equals(miniProgramType) ? 0 : ("1".equals(miniProgramType)
                        ? 1 : 2);// 可选打开 开发版，体验版和正式版
                WXManager.getInstance().sendReq(req);
            } else {
                context.startActivity(intent);
            }
            // Code 1 (JumpAnimType.SLIDE_BOTTOM) swaps in the bottom slide transition.
            // Mini-program intents carry code 0, so they never slide.
            int type = intent.getIntExtra("route_jump_anim", 0);
            if (type == 1) {
                context.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
            }
        } else {
            // The application context can only start an activity in a new task. Here the full
            // list, head included, rides along with the launcher intent.
            Intent intent = new Intent(NortaRixApplication.getAppContext(), MainActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.putExtra(EXTRA_ROUTE_LIST, (Serializable) intentList);
            NortaRixApplication.getAppContext().startActivity(intent);
        }
    }

    public final boolean checkRouteParam(Class<?> clazz, Intent params) {
        try {
            Method[] methods = clazz.getDeclaredMethods();
            Constructor<?> cs = clazz.getDeclaredConstructor();
            cs.setAccessible(true);
            Object obj = cs.newInstance();
            for (Method method : methods) {
                boolean anno = method.isAnnotationPresent(CheckParam.class);
                if (anno) {
                    method.setAccessible(true);
                    return (boolean) method.invoke(obj, params);
                }
            }
        } catch (Exception e) {
            Logger.logError("route mgr", e);
            return false;
        }

        return true;
    }
}
