package com.qiyukf;

/**
 * 机器人消息模板的基类
 */
public abstract class BaseTemplate extends BotTemplate {
}
