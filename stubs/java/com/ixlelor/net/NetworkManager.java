// Stand-in for the Fenqile pay SDK's request queue (com.ixlelor.net): the Fenqile server can't be had, so each request fails on the main thread.
package com.ixlelor.net;

import com.ixlelor.core.FqlPaySDK;

public class NetworkManager {
    public static final int ERROR_NO_SERVER = 1001;

    public static <T> void enqueue(NetworkRequest<T> request) {
        FqlPaySDK.getMainHandler().post(() ->
                request.callback.onFailed(new NetworkException(ERROR_NO_SERVER, "no Fenqile server")));
    }
}
