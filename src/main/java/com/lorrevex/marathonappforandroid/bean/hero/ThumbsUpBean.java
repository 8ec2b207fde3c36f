/*
 * Declares no fields or methods, so it carries only its type.
 */
package com.lorrevex.marathonappforandroid.bean.hero;

public class ThumbsUpBean {
}
