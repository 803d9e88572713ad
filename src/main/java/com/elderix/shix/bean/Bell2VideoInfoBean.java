package com.elderix.shix.bean;

/**
 * SD card recording settings; times in seconds.
 */
public class Bell2VideoInfoBean extends Bell2BaseBean {

    /**
     * Length of one record file
     */
    public int record_time;
    /**
     * 循环覆盖: 0 off, 1 on
     */
    public int recordcov;
    /**
     * 定时录像: 0 off, 1 on
     */
    public int timerecord;
    /**
     * Seconds from midnight
     */
    public int start_time;
    public int end_time;
}
