/*
 * parse binds id and name by their JsonField keys from text that JsonUtil.parseObject parses.
 */
package com.qiyukf;

/**
 * 商家信息，由消息中的 shop JSON 解析
 */
public class ShopInfo implements JsonModel {

    @JsonField("id")
    private String id;

    @JsonField("name")
    private String name;

    public void parse(String json) {
        JsonFieldBinder.bindJson(this, JsonUtil.parseObject(json));
    }
}
