/*
 * Quick-entry item for a product query, holding a display name and a data string passed to the
 * constructor, with the bound url returned as the icon address.
 */
package com.qiyukf.unicorn.protocol.attach.quickentry;

import com.qiyukf.QuickEntryItem;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;

public class QueryProductQuick implements JsonModel, QuickEntryItem {

    @JsonField("id")
    private long id;

    @JsonField("url")
    private String url;

    @JsonField("name")
    private String name;

    @JsonField("data")
    private String data;

    public QueryProductQuick(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    @Override
    public String getIconUrl() {
        return url;
    }

    @Override
    public long getId() {
        // Always reports 0 and ignores the bound id field, so product-query entries cannot be told
        // apart by getId.
        return 0;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isHighLight() {
        return false;
    }
}
