package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class VideoEditMusicBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
    }
}
