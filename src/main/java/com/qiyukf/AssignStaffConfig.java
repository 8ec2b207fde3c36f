/*
 * Binds two boolean flags from a JSON string by their JsonField keys; JsonUtil.parseObject gives
 * null for empty or malformed text, and both flags start false until bound.
 */
package com.qiyukf;

/**
 * 分配客服时的提示设置，由消息中的 shop JSON 解析
 */
public class AssignStaffConfig implements JsonModel {

    @JsonField("showTransferMessage")
    private boolean showTransferMessage;

    @JsonField("showRelatedSessionMessage")
    private boolean showRelatedSessionMessage;

    public void parse(String json) {
        JsonFieldBinder.bindJson(this, JsonUtil.parseObject(json));
    }

    public boolean isShowTransferMessage() {
        return showTransferMessage;
    }

    public boolean isShowRelatedSessionMessage() {
        return showRelatedSessionMessage;
    }
}
