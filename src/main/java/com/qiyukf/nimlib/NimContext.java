/*
 * Exposes the SDK's application Context by delegating each call to SdkInstance.getContext().
 */
package com.qiyukf.nimlib;

import android.content.Context;

import com.qiyukf.unicorn.SdkInstance;

/**
 * SDK 使用的应用 Context，未初始化时为 null
 */
public class NimContext {
    public static Context getContext() {
        return SdkInstance.getContext();
    }
}
