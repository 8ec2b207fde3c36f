package com.lorrevex.marathonappforandroid.bean.community;

import java.util.List;

public class CommunityTabBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
    }
}
