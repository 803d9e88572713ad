package com.elderix.shix.bean;

/**
 * Pan/tilt state.
 */
public class Bell2StepXYBean extends Bell2BaseBean {

    /**
     * 1 slow, 2 medium, 3 fast
     */
    public int speed;
    /**
     * 左右巡航: 0 off, 1 on
     */
    public int left_right_cruise;
}
