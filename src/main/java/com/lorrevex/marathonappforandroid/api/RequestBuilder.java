package com.lorrevex.marathonappforandroid.api;

import com.ralmebex.http.Response;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Shapes the Rx requests of the older screens: the default time limit, and the server's Response
 * unwrapped to its data (a refused answer becomes an error carrying the server's message).
 */
public final class RequestBuilder {

    static final int TIMEOUT_SECONDS = 30;

    private RequestBuilder() {
    }

    public static <T> Observable<T> applyDefaults(Observable<T> observable) {
        return observable.timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    /** The data of a successful Response; a refusal ends the stream with ApiException. */
    public static <T> Observable<T> unwrap(Observable<Response<T>> observable) {
        return applyDefaults(observable).flatMap(response -> response != null && response.isSuccessful()
                ? Observable.just(response.data)
                : Observable.<T>error(new ApiException(response == null ? null : response.msg)));
    }

    public static <T> Observable<T> from(Observable<Response<T>> observable) {
        return unwrap(observable);
    }

    /** A refused answer from the server, with its message. */
    public static class ApiException extends RuntimeException {
        public ApiException(String message) {
            super(message);
        }
    }

    public static <T> Observable<T> build(Observable<Response<T>> observable) {
        return unwrap(observable);
    }

    public static <T> Observable<T> toObservable(Observable<Response<T>> observable) {
        return unwrap(observable);
    }

    public static <T> Observable<T> wrap(Observable<Response<T>> observable) {
        return unwrap(observable);
    }
}
