/*
 * Single-method callback reporting a success flag, a message and a throwable; usable as a lambda.
 */
package com.nortarix.runservice.engine;

@FunctionalInterface
public interface MaraAuthenticationCallBack {
    void authResult( boolean success, String message, Throwable throwable);
}
