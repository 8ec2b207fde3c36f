/*
 * Integer animation codes carried by RouteProtocal; startJumpIntents applies the bottom slide only
 * for code 1.
 */
package com.lorrevex.marathonappforandroid.route;

public class JumpAnimType {
    public static final int DEFAULT = 0;
    public static final int SLIDE_BOTTOM = 1;
}
