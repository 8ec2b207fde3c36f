package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonModel;

/**
 * 工单模板，作为 JsonModel 可嵌在其他消息中解析
 */
public class WorkSheetTemplate extends BaseTemplate implements JsonModel {
}
