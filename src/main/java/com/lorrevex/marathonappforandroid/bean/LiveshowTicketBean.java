/*
 * Read-only code and message strings. The code is text here, unlike the int code in ErrorData.
 */
package com.lorrevex.marathonappforandroid.bean;

public class LiveshowTicketBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
