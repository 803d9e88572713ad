/*
 * Device reply giving the SD card's total size in MB, and its free space.
 */
package com.elderix.shix.bean;

public class Bell2SDCardBean extends Bell2BaseBean {

    /**
     * MB
     */
    public int total;
    public int free;
}
