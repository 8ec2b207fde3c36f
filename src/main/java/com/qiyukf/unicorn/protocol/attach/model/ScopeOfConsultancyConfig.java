/*
 * Configuration for choosing consultation items: the item list, the most items a user may pick,
 * and required and status flags coded as 1 or 0. isRequired and isEnabled compare against exactly
 * 1, so 0, any other number, or an unset field reads as false. hasConfirmedSelection has no JSON
 * key and only records whether the user has confirmed a selection.
 */
package com.qiyukf.unicorn.protocol.attach.model;

import com.qiyukf.JsonModel;
import com.qiyukf.JsonField;

import java.util.ArrayList;
import java.util.List;

public class ScopeOfConsultancyConfig implements JsonModel {

    /**
     * 诉求项列表
     */
    @JsonField("contents")
    private List<ConsultancyItem> contents;
    /**
     * 最多可选择的诉求数量
     */
    @JsonField("limit")
    private int limit;
    /**
     * 是否必须选择诉求项 1必须、0可选
     */
    @JsonField("required")
    private int required;
    /**
     * 是否展示诉求项列表 1是、0否
     */
    @JsonField("status")
    private int status;
    /**
     * 是否已经点击确认选择
     */
    private boolean hasConfirmedSelection = false;

    /**
     * Creates and stores an empty list on first access, even after setContents(null). Callers
     * therefore never receive null, and items added through the returned list stay in this config.
     */
    public List<ConsultancyItem> getContents() {
        if (contents == null) {
            contents = new ArrayList<>();
        }
        return contents;
    }

    public int getLimit() {
        return limit;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only the exact value 1 enables the list. For example, status 2 returns false.
     */
    public boolean isEnabled() {
        return status == 1;
    }

    public boolean isHasConfirmedSelection() {
        return hasConfirmedSelection;
    }

    public boolean isRequired() {
        return required == 1;
    }

    public void setContents(List<ConsultancyItem> contents) {
        this.contents = contents;
    }

    public void setHasConfirmedSelection(boolean hasConfirmedSelection) {
        this.hasConfirmedSelection = hasConfirmedSelection;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
