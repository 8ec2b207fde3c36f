package com.qiyukf;

/**
 * 可由 JsonFieldBinder 按 JsonField 注解解析的实体
 */
public interface JsonModel {
}
