package com.qiyukf;

/**
 * 密钥交换参数
 */
public interface KeyParameters {
}
