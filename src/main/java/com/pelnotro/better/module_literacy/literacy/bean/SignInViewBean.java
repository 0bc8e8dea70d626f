/*
 * Plain data holder with two private int fields, awardStatus and day.
 */
package com.pelnotro.better.module_literacy.literacy.bean;

public class SignInViewBean {
    private int awardStatus;
    private int day;
}
