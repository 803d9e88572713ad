package com.elderix.shix.bean;

/**
 * One weekday row of the repeat dialog.
 */
public class Bell2RepeatBean {

    public String text;
    /**
     * 1: selected, 0: not selected
     */
    public int selectedTag;

    public Bell2RepeatBean(String text) {
        this.text = text;
    }
}
