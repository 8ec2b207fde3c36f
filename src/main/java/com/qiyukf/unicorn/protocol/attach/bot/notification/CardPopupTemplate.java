/*
 * Model for the "pair" template. It holds a label and rows of CardDetailTemplate.Detail.DetailItem
 * pairs, the same row shape as the detail view's list but with no thumbnail and no Detail wrapper.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.JsonField;

import java.util.List;

@TmpId("pair")
public class CardPopupTemplate extends BaseTemplate {

    @JsonField("label")
    private String label;

    @JsonField("list")
    private List<List<CardDetailTemplate.Detail.DetailItem>> list;

    public String getLabel() {
        return label;
    }

    public List<List<CardDetailTemplate.Detail.DetailItem>> getList() {
        return list;
    }
}
