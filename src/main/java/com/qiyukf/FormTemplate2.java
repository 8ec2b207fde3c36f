package com.qiyukf;

public class FormTemplate2 extends BaseTemplate {
}
