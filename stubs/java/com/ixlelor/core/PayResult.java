// Stand-in for the Fenqile pay SDK's result (com.ixlelor.core): 0 paid, -1 failed, -2 cancelled.
package com.ixlelor.core;

public class PayResult {
    public final int code;

    public PayResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
