/*
 * Model for the "bubble_list" template. It holds a title, label, version, an empty-list hint, one
 * product action bean and a list of product beans, each read from the JSON key in its JsonField
 * annotation. Plain getters and setters expose every field with no checks.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.model.BotProductActionBean;
import com.qiyukf.unicorn.protocol.attach.model.BotProductListBean;
import com.qiyukf.JsonField;

import java.util.List;

@TmpId("bubble_list")
public class BubbleListTemplate extends BaseTemplate {

    @JsonField("action")
    private BotProductActionBean action;
    /**
     * Taken as given from the "empty_list_hint" key; it is not computed from the size of list.
     */
    @JsonField("empty_list_hint")
    private String emptyListHint;
    @JsonField("label")
    private String label;
    @JsonField("list")
    private List<BotProductListBean> list;
    @JsonField("title")
    private String title;
    @JsonField("version")
    private String version;

    public BotProductActionBean getAction() {
        return this.action;
    }

    public String getEmptyListHint() {
        return this.emptyListHint;
    }

    public String getLabel() {
        return this.label;
    }

    public List<BotProductListBean> getList() {
        return this.list;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * The setters overwrite fields that fromJson filled. They assign the references given, so a
     * list passed to setList stays shared with the caller and is not copied.
     */
    public void setAction(BotProductActionBean action) {
        this.action = action;
    }

    public void setEmptyListHint(String emptyListHint) {
        this.emptyListHint = emptyListHint;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setList(List<BotProductListBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
