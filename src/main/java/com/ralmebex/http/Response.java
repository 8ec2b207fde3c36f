package com.ralmebex.http;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer: a result code (0 is success), a message, and the data of type T.
 */
public class Response<T> {

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public T data;

    public boolean isSuccessful() {
        return code == 0;
    }
}
