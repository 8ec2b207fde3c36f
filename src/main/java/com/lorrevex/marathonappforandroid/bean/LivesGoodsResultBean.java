/*
 * Holds a result made of an int code and a list of StoreInfoBean entries, each entry a set of
 * string-valued fields with plain getters and setters. Nothing here validates or converts values,
 * so a caller reads code and store_info directly and has to handle absent data itself.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class LivesGoodsResultBean {

    private int code;
    /**
     * Stays null until setStore_info is called, and the getter puts no empty list in its place, so
     * callers that iterate it must check for null first.
     */
    private List<StoreInfoBean> store_info;

    public int getCode() {
        return code;
    }

    public List<StoreInfoBean> getStore_info() {
        return store_info;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStore_info(List<StoreInfoBean> store_info) {
        this.store_info = store_info;
    }

    /**
     * One entry of store_info; as a static nested class its instances need no enclosing
     * LivesGoodsResultBean and can be created on their own.
     */
    public static class StoreInfoBean {

        private String popup;
        private String product_id;
        private String product_location;
        private String product_name;
        private String product_picture;
        /**
         * Prices are kept as String rather than as a number, so any arithmetic or comparison needs
         * parsing first, and a non-numeric value would make Double.parseDouble throw
         * NumberFormatException.
         */
        private String product_price;
        private String slash_price;
        private String slash_price_prefix;
        private String visible;

        public String getPopup() {
            return popup;
        }

        public String getProduct_id() {
            return product_id;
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

        public String getSlash_price() {
            return slash_price;
        }

        public String getSlash_price_prefix() {
            return slash_price_prefix;
        }

        public String getVisible() {
            return visible;
        }

        public void setPopup(String popup) {
            this.popup = popup;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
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

        public void setSlash_price(String slash_price) {
            this.slash_price = slash_price;
        }

        public void setSlash_price_prefix(String slash_price_prefix) {
            this.slash_price_prefix = slash_price_prefix;
        }

        public void setVisible(String visible) {
            this.visible = visible;
        }
    }
}
