/*
 * Tracks live activities in a deque whose tail counts as the top of the stack. It uses that stack
 * to bring the top screen forward or to finish screens from the top down. addActivity appends and
 * removeActivity drops entries. popAboves and popAll repeatedly read the tail, finish it and
 * remove it. One reusable Intent carries the launch flags used to relaunch the top activity from
 * the application context.
 */
package com.lorrevex.marathonappforandroid.app;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayDeque;
import java.util.Iterator;

public class NortaRixActivityManager {
    public static NortaRixActivityManager instance;
    public ArrayDeque<Activity> activities = new ArrayDeque<>();
    public Intent intent;

    public NortaRixActivityManager() {
        initIntent();
    }

    public final void initIntent() {
        intent = new Intent();
        // NEW_TASK is required because startActivity is called on the application context, not an
        // activity. SINGLE_TOP reuses the activity if it is already on top instead of stacking a
        // copy.
        int i = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP;

        intent.setFlags(i);
    }

    public static NortaRixActivityManager getInstance() {
        if (instance == null) {//设置为单例
            synchronized (NortaRixActivityManager.class) {//同步
                if (instance == null) {
                    instance = new NortaRixActivityManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Matches by class name, not by instance, scanning from the newest entry. Null entries are
     * skipped.
     */
    public boolean checkIfExist(Class<?> activityClass) {
        Iterator<Activity> it = activities.descendingIterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity != null
                    && activity.getClass().getName().equals(activityClass.getName())) {
                return true;
            }
        }
        return false;
    }

    //获取最顶端的activity
    public Activity getTopOne() {
        return !activities.isEmpty() ? activities.getLast() : null;
    }

    //唤醒栈顶activity
    public void moveTaskToFront() {
        Activity act = getTopOne();

        if (act != null) {
            intent.setClass(NortaRixApplication.getAppContext(), act.getClass());
            NortaRixApplication.getAppContext().startActivity(intent);
        }

    }

    //从栈顶依次移除activity，直到栈顶为指定类别
    public void popAboves(Class clazz) {
        if (clazz != null) {
            while (true) {
                Activity act = getTopOne();
                // Stops at the first activity of exactly clazz (subclasses do not match) or when
                // the deque empties. If no tracked activity is of clazz, every one is finished.
                if (act != null && !act.getClass().equals(clazz)) {
                    act.finish();
                    removeActivity(act);
                    continue;
                }
                break;
            }
        }

    }

    //移除所有
    public void popAll() {
        while (true) {
            Activity act = getTopOne();

            if (act != null) {
                act.finish();
                // Removing the entry is what moves the loop forward; without it getTopOne would
                // keep returning the same activity and the loop would never end.
                removeActivity(act);
                continue;
            }
            break;
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null && activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    //唤醒信息记录栈
    public void moveToFront() {
        Activity topTask = getTopOne();
        if (topTask != null) {
            moveTaskToFront();
        }
    }

}
