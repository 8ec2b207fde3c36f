/*
 * Holds one page of goods as a total plus a list of GoodsBean entries, with plain getters and
 * setters and no checks. The total is kept as a String and is never compared with the list size,
 * so the two can disagree.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class ShopSelectionListBean
{
    /**
     * Stored as text, so a caller needing a number must parse it and handle a null or non-numeric
     * value itself.
     */
    private String total;
    private List<GoodsBean> goods;

    public String getTotal()
    {
        return total;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }

    /**
     * Returns the stored list reference, or null if setGoods was never called.
     */
    public List<GoodsBean> getGoods()
    {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods)
    {
        this.goods = goods;
    }

    /**
     * Every field of a goods entry is a String, including all three prices and pos, so prices pass
     * through as text without numeric checks or formatting.
     */
    public static class GoodsBean
    {
        private String couponLabel;
        private String id;
        /**
         * marketPrice, normalPrice and oldPrice are independent strings; nothing here enforces any
         * ordering among them or requires any of them to be set.
         */
        private String marketPrice;
        private String name;
        private String normalPrice;
        private String oldPrice;
        private String pos;
        private String smallPicUrl;
        private String url;

        public String getCouponLabel()
        {
            return couponLabel;
        }

        public void setCouponLabel(String couponLabel)
        {
            this.couponLabel = couponLabel;
        }

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public String getMarketPrice()
        {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice)
        {
            this.marketPrice = marketPrice;
        }

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public String getNormalPrice()
        {
            return normalPrice;
        }

        public void setNormalPrice(String normalPrice)
        {
            this.normalPrice = normalPrice;
        }

        public String getOldPrice()
        {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice)
        {
            this.oldPrice = oldPrice;
        }

        public String getPos()
        {
            return pos;
        }

        public void setPos(String pos)
        {
            this.pos = pos;
        }

        public String getSmallPicUrl()
        {
            return smallPicUrl;
        }

        public void setSmallPicUrl(String smallPicUrl)
        {
            this.smallPicUrl = smallPicUrl;
        }

        public String getUrl()
        {
            return url;
        }

        public void setUrl(String url)
        {
            this.url = url;
        }
    }
}
