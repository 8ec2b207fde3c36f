package com.qiyukf;

/**
 * 横向滑动类模板的基类
 */
public abstract class SlidingTemplateBase extends BaseTemplate {
}
