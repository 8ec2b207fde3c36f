/*
 * Parses several label lists. Five of them (topics, match, spu, datas, labels) use LabelBean, and
 * categories uses the smaller CategoriesBean. Both nested types are Serializable and have a check
 * flag with the only setter. A parsed entry can therefore be marked for selection and passed on
 * whole, although the outer class is not Serializable. Any list is null when the reply leaves it
 * out.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import java.io.Serializable;
import java.util.List;

public class MomentsLabelBean {
    private List<LabelBean> topics;
    private List<LabelBean> match;
    private List<LabelBean> spu;
    private List<CategoriesBean> categories;
    private List<LabelBean> datas;
    private List<LabelBean> labels;

    public List<LabelBean> getTopics() {
        return topics;
    }

    public List<LabelBean> getMatch() {
        return match;
    }

    public List<LabelBean> getSpu() {
        return spu;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public List<LabelBean> getDatas() {
        return datas;
    }

    public List<LabelBean> getLabels() {
        return labels;
    }

    /**
     * Adds an image and like and post counts to the id and title. Each count defaults to 0 when
     * absent.
     */
    public static class LabelBean implements Serializable {
        private String id;
        private String title;
        private String image;
        private int likeNum;
        private int postNum;
        /**
         * check is false after parsing unless the reply sets it. setCheck changes the shared
         * object in place, so every list that holds the same instance sees the change.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getPostNum() {
            return postNum;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Holds only an id, a title and a check flag, with setCheck as its one setter.
     */
    public static class CategoriesBean implements Serializable {
        private String id;
        private String title;
        private boolean check;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
