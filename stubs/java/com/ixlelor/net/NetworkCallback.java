// Stand-in for the Fenqile pay SDK's request callback (com.ixlelor.net).
package com.ixlelor.net;

public interface NetworkCallback<T> {
    void onFailed(NetworkException exception);

    void onSuccess(T data);
}
