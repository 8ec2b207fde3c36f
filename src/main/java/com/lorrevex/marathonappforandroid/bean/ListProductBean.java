/*
 * Holds a list of store entries, each a flat record of a product's identifiers, display strings
 * and ordering weight, set and read only through plain getters and setters. The outer object keeps
 * one list reference, and no method validates, sorts or copies it, so any ordering or filtering is
 * left to callers. Every entry field starts at its Java default (null for strings and the list, 0
 * for numbers) until its setter runs.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class ListProductBean {
    /**
     * Stays null until setStores is called, so callers that iterate it must check for null as well
     * as for an empty list.
     */
    private List<StoresBean> stores;

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * contents.
     */
    public List<StoresBean> getStores() {
        return stores;
    }

    public void setStores(List<StoresBean> stores) {
        this.stores = stores;
    }

    /**
     * Has the same fourteen fields as the entry types in LiveAddProductShopBean and
     * LiveDetailBean, but the types are distinct, so moving data between them needs a
     * field-by-field copy.
     */
    public static class StoresBean {
        private String activity_id;
        private int id;
        private String live_key;
        private String popup;
        private String product_location;
        private String product_name;
        private String product_picture;
        /**
         * Prices are kept as text, so any arithmetic or comparison needs parsing first; a value
         * such as "19.90" is held exactly as set, trailing zero included.
         */
        private String product_price;
        private String scene_id;
        private int schedule_id;
        private String slash_price;
        private String slash_price_prefix;
        private String visible;
        private long weight;

        public String getActivity_id() {
            return activity_id;
        }

        public int getId() {
            return id;
        }

        public String getLive_key() {
            return live_key;
        }

        public String getPopup() {
            return popup;
        }

        public String getProduct_location() {
            return product_location;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_picture() {
            return product_picture;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getScene_id() {
            return scene_id;
        }

        public int getSchedule_id() {
            return schedule_id;
        }

        public String getSlash_price() {
            return slash_price;
        }

        public String getSlash_price_prefix() {
            return slash_price_prefix;
        }

        public String getVisible() {
            return visible;
        }

        public long getWeight() {
            return weight;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLive_key(String live_key) {
            this.live_key = live_key;
        }

        public void setPopup(String popup) {
            this.popup = popup;
        }

        public void setProduct_location(String product_location) {
            this.product_location = product_location;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setProduct_picture(String product_picture) {
            this.product_picture = product_picture;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public void setScene_id(String scene_id) {
            this.scene_id = scene_id;
        }

        public void setSchedule_id(int schedule_id) {
            this.schedule_id = schedule_id;
        }

        public void setSlash_price(String slash_price) {
            this.slash_price = slash_price;
        }

        public void setSlash_price_prefix(String slash_price_prefix) {
            this.slash_price_prefix = slash_price_prefix;
        }

        public void setVisible(String visible) {
            this.visible = visible;
        }

        public void setWeight(long weight) {
            this.weight = weight;
        }
    }
}
