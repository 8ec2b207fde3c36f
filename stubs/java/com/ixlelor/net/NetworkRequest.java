// Stand-in for the Fenqile pay SDK's request (com.ixlelor.net).
package com.ixlelor.net;

public class NetworkRequest<T> {
    public final NetworkCallback<T> callback;
    public final Object body;
    public final Class<T> responseType;

    public NetworkRequest(NetworkCallback<T> callback, Object body, Class<T> responseType) {
        this.callback = callback;
        this.body = body;
        this.responseType = responseType;
    }
}
