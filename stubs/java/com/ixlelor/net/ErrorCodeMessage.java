// Stand-in for the Fenqile pay SDK's error messages (com.ixlelor.net).
package com.ixlelor.net;

public class ErrorCodeMessage {
    public static String getMessage(int errorCode) {
        return "error " + errorCode;
    }
}
