/*
 * Carries one id string, stored and returned unchanged; it is null until setId is called.
 */
package com.lorrevex.marathonappforandroid.bean.community;

public class WebMomentDelete {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
