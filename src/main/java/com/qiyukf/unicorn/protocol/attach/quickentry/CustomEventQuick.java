/*
 * Quick-entry item for a custom event, built from a name and a url, with no icon and never
 * highlighted. The constructor leaves id at 0 and label null, so those come only from JSON binding
 * or stay at their defaults.
 */
package com.qiyukf.unicorn.protocol.attach.quickentry;

import com.qiyukf.QuickEntryItem;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;

public class CustomEventQuick implements JsonModel, QuickEntryItem {

    @JsonField("id")
    private long id;

    @JsonField("label")
    private String label;

    @JsonField("name")
    private String name;

    @JsonField("url")
    private String url;

    public CustomEventQuick(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean isHighLight() {
        return false;
    }

}
