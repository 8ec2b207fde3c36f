// Stand-in for the Aliyun player SDK (com.aliyun.player.bean.ErrorInfo): an error code and message.
package com.aliyun.player.bean;

public class ErrorInfo {

    public static final int ERROR_NO_SOURCE = 0x20030001;

    private final int code;
    private final String msg;

    public ErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
