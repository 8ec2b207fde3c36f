package com.qiyukf;

/**
 * 待处理的请求
 */
public class RequestContext {
}
