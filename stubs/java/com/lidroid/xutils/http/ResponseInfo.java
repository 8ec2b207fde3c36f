// Stand-in for com.lidroid.xutils.http.ResponseInfo (xUtils 2): a successful response's status and body.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
