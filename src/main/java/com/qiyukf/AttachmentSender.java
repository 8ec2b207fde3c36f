package com.qiyukf;

/**
 * 发送一个附件消息
 */
public interface AttachmentSender {
}
