/*
 * Holds a list of product results, each carrying only location, name, picture and price strings.
 * Unlike the store entries elsewhere, a result has no id, schedule_id, weight or visibility field,
 * so nothing in it identifies or ranks a product, and two results with equal strings cannot be
 * told apart.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class LiveShopSearchBean {
    /**
     * Null until setProducts runs; the getter returns the stored list, not a copy.
     */
    private List<ProductsBean> products;

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public static class ProductsBean {
        private String product_location;
        private String product_name;
        private String product_picture;
        /**
         * All the price fields are strings, so sorting results by price needs parsing first;
         * comparing as text puts "10" before "9".
         */
        private String product_price;
        private String slash_price;
        private String slash_price_prefix;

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
    }
}
