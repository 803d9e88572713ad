package com.elderix.shix.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The record files of one day on the device's SD card.
 */
public class Bell2VideoListBean extends Bell2BaseBean {

    /**
     * yyyy_MM_dd
     */
    public String date;
    public List<String> recordList = new ArrayList<>();
}
