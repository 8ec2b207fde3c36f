/*
 * Static state shared across classes; DelayedResetThread clears running after its delay.
 */
package net.jalvitra;

public class PingState {
    public static boolean running = false;

    public static Thread thread = null;
}
