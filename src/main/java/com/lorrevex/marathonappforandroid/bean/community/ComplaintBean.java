/*
 * Parses a list of tags, each a read-only pair of name and value. The list is null when the reply
 * omits it.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import java.util.List;

public class ComplaintBean {
    private List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }

    public static class TagsBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
