/*
 * Parses a slide-show list that is three levels deep. MotionADBean holds a list of SlideShowsBean
 * wrappers, and each wrapper holds one SlideShowBean with an id, name, picture, show count and
 * RouterEntity. To reach the fields, step through getSlideShows().get(i).getSlideShow(). Any level
 * is null when its part is missing.
 */
package com.lorrevex.marathonappforandroid.bean;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import java.util.List;

public class MotionADBean {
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
            private String id;
            private String name;
            private String pic;
            /**
             * showNum is kept as a string, so any numeric use must parse it first.
             */
            private String showNum;
            private RouterEntity router;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getShowNum() {
                return showNum;
            }

            public RouterEntity getRouter() {
                return router;
            }
        }
    }
}
