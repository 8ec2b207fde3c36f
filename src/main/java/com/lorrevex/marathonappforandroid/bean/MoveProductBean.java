package com.lorrevex.marathonappforandroid.bean;

/**
 * Reply of the live product move calls; callers only check that it came.
 */
public class MoveProductBean {
}
