package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class ADBean {
    private List<SlideShowsBean> slideShows;

    public List<SlideShowsBean> getSlideShows() {
        return slideShows;
    }

    public static class SlideShowsBean {
        private SlideShowBean slideShow;

        public SlideShowBean getSlideShow() {
            return slideShow;
        }

        public static class SlideShowBean {
        }
    }
}
