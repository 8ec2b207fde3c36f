/*
 * Reads a device bind reply: a nested user part with a status string, plus BIND_BOUND as a fixed
 * status text.
 */
package com.lorrevex.marathonappforandroid.bean;

public class DeviceBindStatus {
    private UserBean user;
    public static final String BIND_BOUND = "bound";

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
