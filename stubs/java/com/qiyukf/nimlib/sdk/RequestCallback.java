// Stand-in for the Qiyu customer-service SDK (com.qiyukf.nimlib.sdk.RequestCallback): the callback of an asynchronous SDK request.
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
