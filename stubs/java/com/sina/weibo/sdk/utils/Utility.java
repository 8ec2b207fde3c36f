// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.utils.Utility): its id helper.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
