package com.qiyukf;

/**
 * 访客被禁止的操作
 */
public class VisitorForbiddenSet {
}
