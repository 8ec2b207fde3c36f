package com.qiyukf;

/**
 * 密钥交换参数的校验
 */
public class ParameterValidator {
}
