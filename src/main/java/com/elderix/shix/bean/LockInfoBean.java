package com.elderix.shix.bean;

public class LockInfoBean extends Bell2BaseBean {

    /**
     * Seconds the lock stays open
     */
    public int delayTime;
}
