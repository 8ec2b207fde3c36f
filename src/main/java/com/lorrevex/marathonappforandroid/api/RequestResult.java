package com.lorrevex.marathonappforandroid.api;

import com.ralmebex.http.Response;

/**
 * The end of an older request: the server's data on success, else the message of the refusal or
 * of the failed request.
 */
public class RequestResult<T> {

    private final T data;
    private final String message;

    RequestResult(T data, String message) {
        this.data = data;
        this.message = message;
    }

    static <T> RequestResult<T> of(Response<T> response) {
        return response == null ? new RequestResult<>(null, null) : new RequestResult<>(response.data, response.msg);
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
