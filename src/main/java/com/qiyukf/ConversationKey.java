package com.qiyukf;

/**
 * 会话的标识
 */
public class ConversationKey {
}
