package com.lorrevex.marathonappforandroid.event;

/**
 * Posted on the older screens' event bus when a sign-up's payment went through.
 */
public class PaySuccessEvent {
}
