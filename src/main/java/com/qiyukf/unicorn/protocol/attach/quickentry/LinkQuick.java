/*
 * Quick-entry item that opens a link, holding a url and a display name; it has no icon and is
 * never highlighted.
 */
package com.qiyukf.unicorn.protocol.attach.quickentry;

import com.qiyukf.QuickEntryItem;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;

public class LinkQuick implements JsonModel, QuickEntryItem {

    @JsonField("id")
    private long id;

    @JsonField("label")
    private String label;

    @JsonField("name")
    private String name;

    @JsonField("url")
    private String url;

    /**
     * Takes url before name, the reverse of CustomEventQuick's constructor, so passing the
     * arguments in the other order silently swaps the two fields.
     */
    public LinkQuick(String url, String name) {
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
