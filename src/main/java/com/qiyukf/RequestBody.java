package com.qiyukf;

/**
 * 待发送消息的内容
 */
public class RequestBody {
}
