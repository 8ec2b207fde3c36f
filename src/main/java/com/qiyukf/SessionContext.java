package com.qiyukf;

/**
 * 当前线程处理中的会话
 */
public class SessionContext {
}
