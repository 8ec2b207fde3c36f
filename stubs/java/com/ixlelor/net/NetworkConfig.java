// Stand-in for the Fenqile pay SDK's network settings (com.ixlelor.net): the force-logout handler, none unless set.
package com.ixlelor.net;

public class NetworkConfig {
    public static ForceLogoutHandler forceLogoutHandler;

    public static ForceLogoutHandler getForceLogoutHandler() {
        return forceLogoutHandler;
    }

    public interface ForceLogoutHandler {
        void onForceLogout(int errorCode, String message);
    }
}
