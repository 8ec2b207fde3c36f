/*
 * An empty JsonModel type with no fields or methods of its own.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.JsonModel;

public class BubbleNodeListTmpTitleBean implements JsonModel {
}
