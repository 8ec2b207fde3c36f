// Stand-in for the NetEase live-capture SDK (com.netease.LSMediaCapture.lsLogUtil): the log levels.
package com.netease.LSMediaCapture;

public class lsLogUtil {

    public enum LogLevel {
        DEBUG,
        INFO,
        WARN,
        ERROR
    }
}
