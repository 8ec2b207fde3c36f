/*
 * Holds a status code, an int heat value and a message string, set and read through plain
 * accessors.
 */
package com.lorrevex.marathonappforandroid.bean;

public class LiveHeatResultBean {
    /**
     * code : 200
     * heat : 2582779
     * message : ok.
     */

    private int code;
    /**
     * As an int, heat is capped at 2,147,483,647; the sample 2582779 fits with wide headroom.
     */
    private int heat;
    private String message;

    public int getCode() {
        return code;
    }

    public int getHeat() {
        return heat;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
