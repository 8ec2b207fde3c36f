// Stand-in for the watch OAuth SDK (com.huami.android.oauth.net.Priority): the priorities of its request queue, lowest first.
package com.huami.android.oauth.net;

public enum Priority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
