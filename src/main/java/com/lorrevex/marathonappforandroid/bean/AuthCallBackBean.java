package com.lorrevex.marathonappforandroid.bean;

/**
 * Reply of the code, reset and bind calls; callers only wait for it.
 */
public class AuthCallBackBean {
}
