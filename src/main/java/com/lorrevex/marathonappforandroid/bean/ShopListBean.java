/*
 * Holds a shop listing as three independent lists: banners, categories and guides, each typed by
 * its own nested holder. Banners and guides carry a RouterEntity route beside their display
 * fields, while categories carry only a name, image and id. Each accessor reads or writes a single
 * field without checks or copies. Any list or route left unset therefore comes back as null, and
 * numeric counters come back as 0.
 */
package com.lorrevex.marathonappforandroid.bean;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;

import java.util.List;

public class ShopListBean
{
    /**
     * Each list can be null independently of the others; nothing here ties their sizes or order
     * together.
     */
    private List<BannersBean> banners;
    private List<CategoriesBean> categories;
    private List<GuidesBean> guides;

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's state.
     */
    public List<BannersBean> getBanners()
    {
        return banners;
    }

    public List<CategoriesBean> getCategories()
    {
        return categories;

    }

    public List<GuidesBean> getGuides()
    {
        return guides;
    }

    public void setBanners(List<BannersBean> banners)
    {
        this.banners = banners;
    }

    public void setCategories(List<CategoriesBean> categories)
    {
        this.categories = categories;
    }

    public void setGuides(List<GuidesBean> guides)
    {
        this.guides = guides;
    }

    /**
     * A banner pairs an image with a RouterEntity route and an id; the route is null if never set.
     */
    public static class BannersBean
    {
        private String image;
        private RouterEntity route;
        private String id;

        public String getImage()
        {
            return image;
        }

        public RouterEntity getRoute()
        {
            return route;
        }

        public void setImage(String image)
        {
            this.image = image;
        }

        public void setRoute(RouterEntity route)
        {
            this.route = route;
        }

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }
    }

    /**
     * A category holds only text fields (name, image and id) and has no route, unlike banners and
     * guides.
     */
    public static class CategoriesBean
    {
        private String name;
        private String image;
        private String id;

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public String getImage()
        {
            return image;
        }

        public void setImage(String image)
        {
            this.image = image;
        }

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }
    }

    /**
     * A guide combines display text (title, subTitle, imageLabel, imagePoint, buyUserRole), a
     * RouterEntity route and three int counters. Several of these fields share names with fields
     * in ShopDetailBean, but it is a separate type, and nothing here copies values between the
     * two.
     */
    public static class GuidesBean
    {
        private String title;
        private String subTitle;
        private String image;
        private RouterEntity route;
        private String id;
        /**
         * The three counters are plain ints with no bound enforced, so a negative value passed to
         * a setter is kept as is; unset counters read as 0.
         */
        private int likeNum;
        private int browseNum;
        private int buyUserNum;
        private String imageLabel;
        private String imagePoint;
        private String buyUserRole;

        public int getBrowseNum()
        {
            return browseNum;
        }

        public int getBuyUserNum()
        {
            return buyUserNum;
        }

        public String getBuyUserRole()
        {
            return buyUserRole;
        }

        public String getId()
        {
            return id;
        }

        public String getImage()
        {
            return image;
        }

        public String getImageLabel()
        {
            return imageLabel;
        }

        public String getImagePoint()
        {
            return imagePoint;
        }

        public int getLikeNum()
        {
            return likeNum;
        }

        /**
         * Returns null when no route was set, so callers must check before following it.
         */
        public RouterEntity getRoute()
        {
            return route;
        }

        public String getSubTitle()
        {
            return subTitle;
        }

        public String getTitle()
        {
            return title;
        }

        public void setBrowseNum(int browseNum)
        {
            this.browseNum = browseNum;
        }

        public void setBuyUserNum(int buyUserNum)
        {
            this.buyUserNum = buyUserNum;
        }

        public void setBuyUserRole(String buyUserRole)
        {
            this.buyUserRole = buyUserRole;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setImage(String image)
        {
            this.image = image;
        }

        public void setImageLabel(String imageLabel)
        {
            this.imageLabel = imageLabel;
        }

        public void setImagePoint(String imagePoint)
        {
            this.imagePoint = imagePoint;
        }

        public void setLikeNum(int likeNum)
        {
            this.likeNum = likeNum;
        }

        public void setRoute(RouterEntity route)
        {
            this.route = route;
        }

        public void setSubTitle(String subTitle)
        {
            this.subTitle = subTitle;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }
    }
}
