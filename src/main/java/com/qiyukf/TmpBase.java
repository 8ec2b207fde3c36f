package com.qiyukf;

/**
 * 请求类模板的基类
 */
public abstract class TmpBase extends BaseTemplate {
}
