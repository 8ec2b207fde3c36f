/*
 * Has no fields, so parsing a reply into it keeps none of its content.
 */
package com.lorrevex.marathonappforandroid.bean;

public class NoticeResultBean {
}
