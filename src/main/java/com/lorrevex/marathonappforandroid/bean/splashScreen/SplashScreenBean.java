/*
 * Nests three levels: a list of FlashScreensBean wrappers, each holding one FlashScreenBean. That
 * bean carries an id, name, type, picture and video addresses, a duration, a beginTime to endTime
 * window and a RouterEntity. Every level, and RouterEntity, implements Serializable, so the whole
 * tree can be written with Java serialization. Only duration has a setter, so it is the one value
 * that can be overridden after reading.
 */
package com.lorrevex.marathonappforandroid.bean.splashScreen;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import java.io.Serializable;
import java.util.List;

public class SplashScreenBean implements Serializable {
    private List<FlashScreensBean> flashScreens;

    public List<FlashScreensBean> getFlashScreens() {
        return flashScreens;
    }

    public static class FlashScreensBean implements Serializable {
        private FlashScreenBean flashScreen;

        public FlashScreenBean getFlashScreen() {
            return flashScreen;
        }

        public static class FlashScreenBean implements Serializable {
            private String id;
            private String name;
            private String type;
            private String pic;
            private String video;
            private int duration;
            /**
             * beginTime and endTime are longs, and nothing here checks that beginTime is not after
             * endTime.
             */
            private long beginTime;
            private long endTime;
            /**
             * This field is named routerEntity, unlike the route and router fields that other
             * beans use for the same type.
             */
            private RouterEntity routerEntity;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getPic() {
                return pic;
            }

            public String getVideo() {
                return video;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public long getBeginTime() {
                return beginTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public RouterEntity getRouterEntity() {
                return routerEntity;
            }
        }
    }
}
