/*
 * Checked IOException for malformed JSON input; the constructors that take a cause attach it with
 * initCause after construction, and the cause-only one leaves the message null.
 */
package com.ixlelor.gson.stream;

import java.io.IOException;

public final class MalformedJsonException extends IOException {
    public static final long serialVersionUID = 1L;

    public MalformedJsonException(String msg) {
        super(msg);
    }

    public MalformedJsonException(String msg, Throwable throwable) {
        super(msg);
        initCause(throwable);
    }

    public MalformedJsonException(Throwable throwable) {
        initCause(throwable);
    }
}
