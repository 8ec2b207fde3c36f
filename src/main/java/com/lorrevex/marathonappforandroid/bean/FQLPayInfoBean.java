/*
 * Carries payment details as a redirect URL plus an AttachBean of text fields and an int agent.
 * Both classes implement Serializable, so the whole object, including its attach field, can be
 * written with Java serialization.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.io.Serializable;

public class FQLPayInfoBean implements Serializable{


    private AttachBean attach;
    private String redirectUrl;

    public AttachBean getAttach() {
        return attach;
    }

    public String getRedirectUrl() {
        // Returns an empty string when redirectUrl was never set or was set to null, so callers
        // can call String methods such as isEmpty without a null check; the field itself still
        // holds null.
        return redirectUrl == null ? "" : redirectUrl;
    }

    public void setAttach(AttachBean attach) {
        this.attach = attach;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Must stay Serializable: serializing the outer bean writes the attach field too, and a
     * non-Serializable value there would throw NotSerializableException.
     */
    public static class AttachBean implements Serializable {
        /**
         * agent is an int and reads as 0 when never set; every other attach field is a String that
         * stays null until set, and unlike getRedirectUrl these getters do not replace null with
         * an empty string.
         */
        private int agent;
        private String channel;
        private String client_id;
        private String flag;
        private String modify_phone;
        private String phone;
        private String reserve_order_id;
        private String scene;
        private String scope;
        private String third_uid;
        private String token;

        public int getAgent() {
            return agent;
        }

        public String getChannel() {
            return channel;
        }

        public String getClient_id() {
            return client_id;
        }

        public String getFlag() {
            return flag;
        }

        public String getModify_phone() {
            return modify_phone;
        }

        public String getPhone() {
            return phone;
        }

        public String getReserve_order_id() {
            return reserve_order_id;
        }

        public String getScene() {
            return scene;
        }

        public String getScope() {
            return scope;
        }

        public String getThird_uid() {
            return third_uid;
        }

        public String getToken() {
            return token;
        }

        public void setAgent(int agent) {
            this.agent = agent;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setModify_phone(String modify_phone) {
            this.modify_phone = modify_phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setReserve_order_id(String reserve_order_id) {
            this.reserve_order_id = reserve_order_id;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public void setThird_uid(String third_uid) {
            this.third_uid = third_uid;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
