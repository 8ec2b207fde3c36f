/*
 * A JsonModel type that declares no fields or methods.
 */
package com.qiyukf.unicorn.protocol.attach.model;

import com.qiyukf.JsonModel;

public class BotProductListBean implements JsonModel {
}
