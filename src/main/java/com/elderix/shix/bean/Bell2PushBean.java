package com.elderix.shix.bean;

public class Bell2PushBean extends Bell2BaseBean {

    /**
     * 0: push off, 1: push on
     */
    public int enable;
}
