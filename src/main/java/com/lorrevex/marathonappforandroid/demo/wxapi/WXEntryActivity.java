/*
 * Declares an activity whose behavior comes entirely from BaseWXEntryActivity; it adds nothing.
 */
package com.lorrevex.marathonappforandroid.demo.wxapi;

import com.lorrevex.marathonappforandroid.util.wx.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {
}
