/*
 * Loads the MaraAppKey native library and exposes its key-lookup call.
 */
package com.lorrevex.marathonappforandroid.app;

public class MaraAppKey {

  static {
    System.loadLibrary("MaraAppKey");
  }

  public native String maraGetAppKey(String param_str, boolean flag);
}
