/*
 * Mutable holder of a device's name, address and paired flag. Each field is set on its own through
 * its setter, in any order.
 */
package com.lorrevex.marathonappforandroid.bean;

/**
 * A heart-rate device found nearby, as the device list shows it.
 */
public class UiHrDevice {
    private String name;
    private String address;
    /**
     * Stays false until setPaired(true) is called; nothing in this class derives it from the
     * address.
     */
    private boolean paired;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isPaired() {
        return paired;
    }

    public void setPaired(boolean paired) {
        this.paired = paired;
    }
}
