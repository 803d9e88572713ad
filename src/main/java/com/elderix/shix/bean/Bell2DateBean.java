package com.elderix.shix.bean;

public class Bell2DateBean extends Bell2BaseBean {

    /**
     * Seconds since the epoch
     */
    public int time;
    /**
     * Hours from GMT, -11..+11
     */
    public int timeZone;
    /**
     * 夏令时: 0 off, 1 on
     */
    public int dstSwitch;
}
