/*
 * A template type that adds nothing to BaseTemplate.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;

public class OrderListTemplate extends BaseTemplate {
}
