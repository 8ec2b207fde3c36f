/*
 * Holds the detail record for one shop item as plain mutable fields, with two nested holder types:
 * SpuBean, which carries a name, picture, url and a list of Long IDs, and SummaryBean, which
 * carries text with a double top margin. Every accessor reads or writes one field directly, with
 * no checks, defaults or copies. A getter therefore returns null for any reference field never
 * set, and 0 or false for the primitives. Lists are kept as the reference the caller passed in, so
 * later changes to that list show through the getter.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class ShopDetailBean
{
    /**
     * Kept as an int, while voiceSecond below is a String; no conversion between numbers and text
     * happens in this class.
     */
    private int buyUserNum;
    private String id;
    private String image;
    private String imageLabel;
    private String imagePoint;
    private String internalUrl;
    private int likeNum;
    /**
     * Defaults to false until setLiked is called, and is read through isLiked, following the
     * boolean accessor convention.
     */
    private boolean liked;
    private SpuBean spu;
    private List<SummaryBean> summary;
    private String title;
    private String voiceSecond;
    private String voiceUrl;

    /**
     * Declared apart from the other fields but handled the same way: a plain String with no
     * default.
     */
    private String buyUserRole;

    public String getBuyUserRole()
    {
        return buyUserRole;
    }

    public void setBuyUserRole(String buyUserRole)
    {
        this.buyUserRole = buyUserRole;
    }

    public int getBuyUserNum()
    {
        return buyUserNum;
    }

    public void setBuyUserNum(int buyUserNum)
    {
        this.buyUserNum = buyUserNum;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getImageLabel()
    {
        return imageLabel;
    }

    public void setImageLabel(String imageLabel)
    {
        this.imageLabel = imageLabel;
    }

    public String getImagePoint()
    {
        return imagePoint;
    }

    public void setImagePoint(String imagePoint)
    {
        this.imagePoint = imagePoint;
    }

    public String getInternalUrl()
    {
        return internalUrl;
    }

    public void setInternalUrl(String internalUrl)
    {
        this.internalUrl = internalUrl;
    }

    public int getLikeNum()
    {
        return likeNum;
    }

    public void setLikeNum(int likeNum)
    {
        this.likeNum = likeNum;
    }

    public boolean isLiked()
    {
        return liked;
    }

    public void setLiked(boolean liked)
    {
        this.liked = liked;
    }

    public SpuBean getSpu()
    {
        return spu;
    }

    public void setSpu(SpuBean spu)
    {
        this.spu = spu;
    }

    /**
     * Returns the stored list itself, possibly null, so callers iterating it must check for null
     * first.
     */
    public List<SummaryBean> getSummary()
    {
        return summary;
    }

    public void setSummary(List<SummaryBean> summary)
    {
        this.summary = summary;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getVoiceSecond()
    {
        return voiceSecond;
    }

    public void setVoiceSecond(String voiceSecond)
    {
        this.voiceSecond = voiceSecond;
    }

    public String getVoiceUrl()
    {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl)
    {
        this.voiceUrl = voiceUrl;
    }

    /**
     * Holds a name, pic, url and a list of Long IDs; like the outer class, it keeps whatever
     * references it is given.
     */
    public static class SpuBean
    {
        private String name;
        private String pic;
        private String url;
        private List<Long> skuIDs;

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public String getPic()
        {
            return pic;
        }

        public void setPic(String pic)
        {
            this.pic = pic;
        }

        public String getUrl()
        {
            return url;
        }

        public void setUrl(String url)
        {
            this.url = url;
        }

        /**
         * Returns null when setSkuIDs was never called; the list is not copied, so a caller's
         * edits reach this object.
         */
        public List<Long> getSkuIDs()
        {
            return skuIDs;
        }

        public void setSkuIDs(List<Long> skuIDs)
        {
            this.skuIDs = skuIDs;
        }
    }

    /**
     * One text entry paired with a top margin held as a double, so fractional values are kept; the
     * margin reads 0.0 when unset.
     */
    public static class SummaryBean
    {
        private double marginTop;
        private String text;

        public double getMarginTop()
        {
            return marginTop;
        }

        public void setMarginTop(double marginTop)
        {
            this.marginTop = marginTop;
        }

        public String getText()
        {
            return text;
        }

        public void setText(String text)
        {
            this.text = text;
        }
    }
}
