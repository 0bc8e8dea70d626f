/*
 * Mutable holder for a pop-up window's title, its text and two buttons, each button with a label
 * and a link string.
 */
package com.cybevia.android.lib_common.bean;

public class WindowClickBean {

    /**
     * Each button is a pair of fields, a label and a link, numbered 1 and 2. All six strings stay
     * null until set, and nothing checks that a label has a link.
     */
    private String button_1;
    private String button_1_link;
    private String button_2;
    private String button_2_link;
    private String window_title;
    private String window_words;

    public String getButton_1() {
        return button_1;
    }

    public String getButton_1_link() {
        return button_1_link;
    }

    public String getButton_2() {
        return button_2;
    }

    public String getButton_2_link() {
        return button_2_link;
    }

    public String getWindow_title() {
        return window_title;
    }

    public String getWindow_words() {
        return window_words;
    }

    public void setButton_1(String button_1) {
        this.button_1 = button_1;
    }

    public void setButton_1_link(String button_1_link) {
        this.button_1_link = button_1_link;
    }

    public void setButton_2(String button_2) {
        this.button_2 = button_2;
    }

    public void setButton_2_link(String button_2_link) {
        this.button_2_link = button_2_link;
    }

    public void setWindow_title(String window_title) {
        this.window_title = window_title;
    }

    public void setWindow_words(String window_words) {
        this.window_words = window_words;
    }
}
