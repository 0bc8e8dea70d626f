package com.pelnotro.better.module_literacy.oral.bean;

/**
 * The answer the calculation page reports: the question id and the text the pupil entered.
 */
public class JsDataBean {
    //口算题目主键
    private int id;
    //用户作答答案
    private String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
