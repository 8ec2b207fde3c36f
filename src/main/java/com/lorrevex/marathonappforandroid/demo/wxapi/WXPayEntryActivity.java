/*
 * Declares an activity that inherits all behavior from BaseWXPayEntryActivity without additions.
 */
package com.lorrevex.marathonappforandroid.demo.wxapi;

import com.lorrevex.marathonappforandroid.util.wx.BaseWXPayEntryActivity;

public class WXPayEntryActivity extends BaseWXPayEntryActivity {
}
