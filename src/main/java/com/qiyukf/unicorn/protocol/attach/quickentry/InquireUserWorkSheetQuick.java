/*
 * Quick-entry item for looking up the user's work sheets, carrying a display name, a list of
 * template ids and whether urging is enabled. Its url is returned as the icon address. The single
 * id that QuickEntryItem asks for is taken from the front of the template id list.
 */
package com.qiyukf.unicorn.protocol.attach.quickentry;

import com.qiyukf.QuickEntryItem;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;

import java.util.List;

public class InquireUserWorkSheetQuick implements JsonModel, QuickEntryItem {

    @JsonField("label")
    private String label;

    @JsonField("url")
    private String url;

    @JsonField("name")
    private String name;

    /**
     * Bound to the JSON key id even though it holds a list of template ids rather than one number.
     */
    @JsonField("id")
    private List<Long> templateIds;

    @JsonField("isOpenUrge")
    private boolean isOpenUrge;

    public InquireUserWorkSheetQuick(String name, List<Long> templateIds, boolean isOpenUrge) {
        this.name = name;
        this.templateIds = templateIds;
        this.isOpenUrge = isOpenUrge;
    }

    @Override
    public String getIconUrl() {
        return url;
    }

    @Override
    public long getId() {
        // Returns -1 when there is no usable first entry: a null list, an empty list or a null
        // first element. For example, [8, 12] gives 8.
        if (templateIds == null || templateIds.size() <= 0 || templateIds.get(0) == null) {
            return -1;
        } else {
            return templateIds.get(0);// 只取第一个 templateId
        }
    }

    @Override
    public String getName() {
        return name;
    }

    public List<Long> getTemplateIds() {
        return templateIds;
    }

    public boolean isOpenUrge() {
        return isOpenUrge;
    }

    @Override
    public boolean isHighLight() {
        return false;
    }
}
