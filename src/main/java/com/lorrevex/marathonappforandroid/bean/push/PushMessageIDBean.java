/*
 * Pairs a Long id with a messageID string. It can be built empty and filled through setters, or
 * built with both values at once.
 */
package com.lorrevex.marathonappforandroid.bean.push;

public class PushMessageIDBean {

    public PushMessageIDBean() {
    }

    public PushMessageIDBean(Long id, String messageID) {
        this.id = id;
        this.messageID = messageID;
    }

    /**
     * The id is a boxed Long, so the no-argument constructor leaves it null, and unboxing it to
     * long then throws NullPointerException.
     */
    private Long id;
    private String messageID;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessageID() {
        return this.messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }
}
