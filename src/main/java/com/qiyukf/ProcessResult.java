package com.qiyukf;

/**
 * 请求的处理结果
 */
public class ProcessResult {
}
