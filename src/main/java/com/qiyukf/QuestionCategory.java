package com.qiyukf;

/**
 * 机器人答案中的问题分类
 */
public class QuestionCategory {
}
