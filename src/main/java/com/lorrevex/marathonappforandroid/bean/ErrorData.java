/*
 * ErrorData has no fields of its own. The data sits in the nested ErrorBean, which holds an int
 * code, a message, and conductor name and picture strings. There are no setters, so only
 * reflective parsing fills them.
 */
package com.lorrevex.marathonappforandroid.bean;

/**
 * HTTP error bodies of the API.
 */
public class ErrorData {

    public static class ErrorBean {
        private int code;
        private String message;
        private String conductor_name;
        private String conductor_pic;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getConductor_name() {
            return conductor_name;
        }

        public String getConductor_pic() {
            return conductor_pic;
        }
    }
}
