/*
 * Describes one goods item and keeps its prices as strings; every getter returns "" instead of
 * null, so display code can bind fields directly.
 */
package com.lorrevex.marathonappforandroid.bean.mall;

import java.io.Serializable;

public class GoodsBean implements Serializable {

    private String couponLabel;
    private String id;
    /**
     * Prices are text, not numbers, so this class does no formatting, rounding or comparison on
     * them.
     */
    private String marketPrice;
    private String name;
    private String oldPrice;
    private String smallPicUrl;
    private String url;

    public String getCouponLabel() {
        return couponLabel == null ? "" : couponLabel;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getMarketPrice() {
        return marketPrice == null ? "" : marketPrice;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    // "0" is treated as no old price
    public String getOldPrice() {
        // The test is an exact string match: "0" becomes "", while "0.00" or " 0" pass through
        // unchanged. equals is reached only when oldPrice is non-null, so it cannot throw.
        return oldPrice == null || oldPrice.equals("0") ? "" : oldPrice;
    }

    public String getSmallPicUrl() {
        return smallPicUrl == null ? "" : smallPicUrl;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    /**
     * Setters store values as given, including null; the mapping to "" happens only on read.
     */
    public void setCouponLabel(String CouponLabel) {
        this.couponLabel = CouponLabel;
    }

    public void setId(String Id) {
        this.id = Id;
    }

    public void setMarketPrice(String MarketPrice) {
        this.marketPrice = MarketPrice;
    }

    public void setName(String Name) {
        this.name = Name;
    }

    public void setOldPrice(String OldPrice) {
        this.oldPrice = OldPrice;
    }

    public void setSmallPicUrl(String SmallPicUrl) {
        this.smallPicUrl = SmallPicUrl;
    }

    public void setUrl(String Url) {
        this.url = Url;
    }
}
