/*
 * Names two server environments as an enum nested in an otherwise empty class.
 */
package com.qiyukf;

/**
 * 服务器环境
 */
public class EnvConfig {
    public enum EnvType {
        TEST,
        REL
    }
}
