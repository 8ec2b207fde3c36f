/*
 * Holds the content of a mall screen: a type tag, a flat goods list and several sections, each a
 * list of small nested beans. The sections are carousel, category, fixed banner, hot and
 * recommended goods, seckill and mixed feature entries. Every list getter returns a new empty
 * ArrayList when its field is null, and every String getter returns "", so list adapters and views
 * can iterate and bind without null checks. Unlike GoodsBean, none of these classes implements
 * Serializable.
 */
package com.lorrevex.marathonappforandroid.bean.mall;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsBean {

    public static final String SOURCE_SEARCH_RESULT = "search";//搜索结果界面
    public static final String SOURCE_RECOMMENDED = "recommend";//推荐商品界面

    /**
     * getType returns "" when unset, so calling equals on its result, for example against a
     * SOURCE_ constant, cannot throw NullPointerException.
     */
    private String type;

    /**
     * A single string that sits beside the SharpGoodsMix list; each SharpGoodsMixBean in that list
     * also carries its own url.
     */
    private String SharpGoodsMixUrl;

    /**
     * goods reuses GoodsBean, as do HotGoods and RecommendGoods, while the other sections use
     * their own nested types.
     */
    private List<GoodsBean> goods;

    /**
     * Section fields keep capitalised names such as Carousel and SecKill, and their getters and
     * setters use the same names, so renaming a field means renaming its accessors in step.
     */
    private List<CarouselBean> Carousel;

    private List<CategoryBean> Category;

    private List<FixedBannerBean> FixedBanner;

    private List<GoodsBean> HotGoods;

    private List<GoodsBean> RecommendGoods;

    private List<SecKillBean> SecKill;

    private List<SharpGoodsMixBean> SharpGoodsMix;

    public List<CarouselBean> getCarousel() {
        // A null field yields a fresh, unstored empty list on every call, so adding to it does not
        // change this bean; use setCarousel to store items. The same holds for every list getter
        // below and in SharpGoodsMixBean.
        return Carousel == null ? new ArrayList<>() : Carousel;
    }

    public List<CategoryBean> getCategory() {
        return Category == null ? new ArrayList<>() : Category;
    }

    public List<FixedBannerBean> getFixedBanner() {
        return FixedBanner == null ? new ArrayList<>() : FixedBanner;
    }

    public List<GoodsBean> getGoods() {
        return goods == null ? new ArrayList<>() : goods;
    }

    public List<GoodsBean> getHotGoods() {
        return HotGoods == null ? new ArrayList<>() : HotGoods;
    }

    public List<GoodsBean> getRecommendGoods() {
        return RecommendGoods == null ? new ArrayList<>() : RecommendGoods;
    }

    public List<SecKillBean> getSecKill() {
        return SecKill == null ? new ArrayList<>() : SecKill;
    }

    public List<SharpGoodsMixBean> getSharpGoodsMix() {
        return SharpGoodsMix == null ? new ArrayList<>() : SharpGoodsMix;
    }

    public String getSharpGoodsMixUrl() {
        return SharpGoodsMixUrl == null ? "" : SharpGoodsMixUrl;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    /**
     * Setters keep the list reference passed in, including null. Later getters return that same
     * list, so changes made through a getter's result show up in this bean.
     */
    public void setCarousel(List<CarouselBean> Carousel) {
        this.Carousel = Carousel;
    }

    public void setCategory(List<CategoryBean> Category) {
        this.Category = Category;
    }

    public void setFixedBanner(List<FixedBannerBean> FixedBanner) {
        this.FixedBanner = FixedBanner;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public void setHotGoods(List<GoodsBean> HotGoods) {
        this.HotGoods = HotGoods;
    }

    public void setRecommendGoods(List<GoodsBean> RecommendGoods) {
        this.RecommendGoods = RecommendGoods;
    }

    public void setSecKill(List<SecKillBean> SecKill) {
        this.SecKill = SecKill;
    }

    public void setSharpGoodsMix(List<SharpGoodsMixBean> SharpGoodsMix) {
        this.SharpGoodsMix = SharpGoodsMix;
    }

    public void setSharpGoodsMixUrl(String SharpGoodsMixUrl) {
        this.SharpGoodsMixUrl = SharpGoodsMixUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * An image and link pair. CarouselBean, FixedBannerBean and SharpGoodsMixBean.CarouselsBean
     * have the same two fields but are separate types, so one cannot be passed where another is
     * expected.
     */
    public static class CarouselBean {

        private String image;
        private String url;

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Adds a label to the image and link pair.
     */
    public static class CategoryBean {

        private String image;
        private String label;
        private String url;

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getLabel() {
            return label == null ? "" : label;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class FixedBannerBean {

        private String image;
        private String url;

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Resembles GoodsBean but has label, normalPrice and pos instead of couponLabel. pos is kept
     * as a String, so code that orders entries by it must parse it first.
     */
    public static class SecKillBean {

        private String id;
        private String label;
        private String marketPrice;
        private String name;
        private String normalPrice;
        private String oldPrice;
        private String pos;
        private String smallPicUrl;
        private String url;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getLabel() {
            return label == null ? "" : label;
        }

        public String getMarketPrice() {
            return marketPrice == null ? "" : marketPrice;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getNormalPrice() {
            return normalPrice == null ? "" : normalPrice;
        }

        // "0" is treated as no old price
        public String getOldPrice() {
            // Exact match only: "0" becomes "", but "0.0" is returned as is.
            return oldPrice == null || oldPrice.equals("0") ? "" : oldPrice;
        }

        public String getPos() {
            return pos == null ? "" : pos;
        }

        public String getSmallPicUrl() {
            return smallPicUrl == null ? "" : smallPicUrl;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        /**
         * Setters store raw values; the "" and "0" mapping happens only in the getters.
         */
        public void setId(String Id) {
            this.id = Id;
        }

        public void setLabel(String Label) {
            this.label = Label;
        }

        public void setMarketPrice(String MarketPrice) {
            this.marketPrice = MarketPrice;
        }

        public void setName(String Name) {
            this.name = Name;
        }

        public void setNormalPrice(String NormalPrice) {
            this.normalPrice = NormalPrice;
        }

        public void setOldPrice(String OldPrice) {
            this.oldPrice = OldPrice;
        }

        public void setPos(String Pos) {
            this.pos = Pos;
        }

        public void setSmallPicUrl(String SmallPicUrl) {
            this.smallPicUrl = SmallPicUrl;
        }

        public void setUrl(String Url) {
            this.url = Url;
        }
    }

    /**
     * One mixed feature entry with a title, subtitle, image, link, roomKey, timestamps kept as
     * strings, and its own carousel list.
     */
    public static class SharpGoodsMixBean {

        private String createtime;
        /**
         * A primitive long, unlike the String ids elsewhere, so an unset id reads as 0 rather than
         * null or "".
         */
        private long id;
        private String image;
        private String roomKey;
        private String subTitle;
        private String title;
        private String updatetime;
        private String url;
        /**
         * getCarousels follows the same fresh-empty-list rule as the outer list getters.
         */
        private List<CarouselsBean> carousels;

        public List<CarouselsBean> getCarousels() {
            return carousels == null ? new ArrayList<>() : carousels;
        }

        public String getCreatetime() {
            return createtime == null ? "" : createtime;
        }

        public long getId() {
            return id;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getRoomKey() {
            return roomKey == null ? "" : roomKey;
        }

        public String getSubTitle() {
            return subTitle == null ? "" : subTitle;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getUpdatetime() {
            return updatetime == null ? "" : updatetime;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setCarousels(List<CarouselsBean> carousels) {
            this.carousels = carousels;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setRoomKey(String roomKey) {
            this.roomKey = roomKey;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Static and nested in SharpGoodsMixBean, so it is referenced as
         * SharpGoodsMixBean.CarouselsBean and is a different type from the outer CarouselBean.
         */
        public static class CarouselsBean {

            private String image;
            private String url;

            public String getImage() {
                return image == null ? "" : image;
            }

            public String getUrl() {
                return url == null ? "" : url;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
