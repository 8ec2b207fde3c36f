/*
 * Quick-entry item for a work sheet, identified by the id given to the constructor and shown under
 * name. Its url field serves as the icon address, and it is never highlighted.
 */
package com.qiyukf.unicorn.protocol.attach.quickentry;

import com.qiyukf.QuickEntryItem;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;

public class WorkSheetQuick implements JsonModel, QuickEntryItem {

    @JsonField("label")
    private String label;

    @JsonField("url")
    private String url;

    @JsonField("name")
    private String name;

    @JsonField("id")
    private long id;

    public WorkSheetQuick(String name, long id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String getIconUrl() {
        return url;
    }

    @Override
    public long getId() {
        return id;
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
