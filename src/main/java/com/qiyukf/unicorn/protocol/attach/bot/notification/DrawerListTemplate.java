/*
 * Model for the "drawer_list" template. It holds a title, label, version, an empty-list hint, a
 * list of tab beans, a tab_id and an isShowDialog flag, each read from the JSON key in its
 * JsonField annotation. Plain getters and setters expose every field with no validation.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.model.TabListBean;
import com.qiyukf.JsonField;

import java.util.List;

@TmpId("drawer_list")
public class DrawerListTemplate extends BaseTemplate {

    @JsonField("empty_list_hint")
    private String emptyListHint;

    /**
     * Kept as a String, not a boolean, so callers have to interpret its text themselves.
     */
    @JsonField("isShowDialog")
    private String isShowDialog;

    @JsonField("tabList")
    private List<TabListBean> tabList;
    @JsonField("label")
    private String label;
    /**
     * A separate string from JSON; nothing in this class links it to an entry of tabList.
     */
    @JsonField("tab_id")
    private String tab_id;
    @JsonField("title")
    private String title;
    @JsonField("version")
    private String version;

    public String getEmptyListHint() {
        return this.emptyListHint;
    }

    public String getIsShowDialog() {
        return this.isShowDialog;
    }

    public String getLabel() {
        return this.label;
    }

    public List<TabListBean> getTabList() {
        return this.tabList;
    }

    public String getTab_id() {
        return this.tab_id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * The setters overwrite parsed values by plain assignment, so setTabList keeps the caller's
     * list instance instead of copying it.
     */
    public void setEmptyListHint(String emptyListHint) {
        this.emptyListHint = emptyListHint;
    }

    public void setIsShowDialog(String isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTabList(List<TabListBean> tabList) {
        this.tabList = tabList;
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
