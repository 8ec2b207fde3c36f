/*
 * Holds the app's custom permission names as string constants for use in code.
 */
package com.lorrevex.marathonappforandroid;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.lorrevex.marathonappforandroid.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.lorrevex.marathonappforandroid.permission.MIPUSH_RECEIVE";
  }
}
