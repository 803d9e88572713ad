package com.elderix.shix.bean;

/**
 * Event: a time zone picked in the list.
 */
public class Bell2TimeZoneBean {

    public int position;
    public String timeText;

    public Bell2TimeZoneBean(int position, String timeText) {
        this.position = position;
        this.timeText = timeText;
    }
}
