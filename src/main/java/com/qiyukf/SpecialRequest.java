package com.qiyukf;

/**
 * 不看状态码、总算成功的请求
 */
public interface SpecialRequest {
}
