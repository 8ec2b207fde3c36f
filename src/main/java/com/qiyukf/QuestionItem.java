/*
 * Three public fields, read and written directly with no accessors.
 */
package com.qiyukf;

/**
 * 机器人答案中的一个问题
 */
public class QuestionItem {
    public String question;
    public String answer;
    public long templateId;
}
