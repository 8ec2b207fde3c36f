/*
 * Extends the JPush common service without overriding anything, so it inherits all of that
 * service's behaviour.
 */
package com.lorrevex.marathonappforandroid.push;

import cn.jpush.android.service.JCommonService;

public class MaraJPushService extends JCommonService {
}
