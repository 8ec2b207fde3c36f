package com.qiyukf;

/**
 * 有限域元素的运算
 */
public interface FieldArithmetic {
}
