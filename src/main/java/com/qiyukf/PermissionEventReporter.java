/*
 * Keeps one eagerly created instance with the list of permission names currently being requested;
 * both methods lock on that instance.
 */
package com.qiyukf;

import android.content.Context;

import com.qiyukf.module.log.base.AbsUnicornLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录 SDK 正在申请的权限；应用未处理权限事件时由 SDK 自己上报申请的开始与结束
 */
public class PermissionEventReporter {
    private static final PermissionEventReporter instance = new PermissionEventReporter();

    private final List<String> requesting = new ArrayList<>();

    public static PermissionEventReporter getInstance() {
        return instance;
    }

    public synchronized void onRequestStart(Context context, List<String> permissions) {
        // Clearing first means a new request replaces earlier names rather than adding to them.
        requesting.clear();
        requesting.addAll(permissions);
        AbsUnicornLog.i("PermissionEventReporter", "request start " + permissions);
    }

    public synchronized void onRequestFinished() {
        requesting.clear();
    }
}
