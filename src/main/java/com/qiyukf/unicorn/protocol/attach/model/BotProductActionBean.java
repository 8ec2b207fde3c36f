/*
 * An empty JsonModel type with no members of its own.
 */
package com.qiyukf.unicorn.protocol.attach.model;

import com.qiyukf.JsonModel;

public class BotProductActionBean implements JsonModel {
}
