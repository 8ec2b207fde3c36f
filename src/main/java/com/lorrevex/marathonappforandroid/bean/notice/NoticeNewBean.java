/*
 * Declares no fields or methods; only its type carries meaning.
 */
package com.lorrevex.marathonappforandroid.bean.notice;

public class NoticeNewBean {
}
