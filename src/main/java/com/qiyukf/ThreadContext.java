/*
 * Keeps one SessionContext per thread in a static ThreadLocal. The context is set and cleared
 * through static methods and read through an instance method.
 */
package com.qiyukf;

public abstract class ThreadContext {
    private static final ThreadLocal<SessionContext> contextHolder = new ThreadLocal<SessionContext>();

    public static final void setContext(SessionContext context) {
        contextHolder.set(context);
    }

    public SessionContext getContext() {
        return contextHolder.get();
    }

    public static final void clearContext() {
        contextHolder.set(null);
    }
}
