/*
 * Parses a tab list in which each DatasBean gives an id, a title and an active flag, all
 * read-only.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import java.util.List;

public class CommunityTabBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String id;
        private String title;
        /**
         * active is false when the reply leaves it out.
         */
        private boolean active;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isActive() {
            return active;
        }
    }
}
