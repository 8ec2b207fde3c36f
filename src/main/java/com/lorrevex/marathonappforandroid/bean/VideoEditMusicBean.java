/*
 * Parses a list of music entries. Each entry carries an id, name, category name, media URL and a
 * selected flag.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class VideoEditMusicBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String id;
        private String name;
        private String audioCateName;
        private String mediaUrl;
        /**
         * selected is the only field with a setter, so it can change after parsing to track which
         * entry is picked. It is false unless the reply sets it.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAudioCateName() {
            return audioCateName;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
