package com.qiyukf;

/**
 * 链路包的包体
 */
public class PayloadReader {
}
