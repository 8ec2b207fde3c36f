package com.lorrevex.marathonappforandroid.bean.community;

import java.io.Serializable;
import java.util.List;

public class MomentsLabelBean {
    private List<LabelBean> topics;
    private List<LabelBean> match;
    private List<LabelBean> spu;
    private List<CategoriesBean> categories;
    private List<LabelBean> datas;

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

    public static class LabelBean implements Serializable {
    }

    public static class CategoriesBean implements Serializable {
    }
}
