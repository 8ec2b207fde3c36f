/*
 * Holds one protected flag, backPress, that subclasses set and other code reads through
 * isBackPress; it starts false.
 */
package com.qiyukf.uikit.common.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * SDK 页面的基类；子类自己处理返回键时置 backPress，注册的返回回调便不再执行
 */
public class BaseFragmentActivity extends FragmentActivity {
    protected boolean backPress;

    public boolean isBackPress() {
        return backPress;
    }
}
