package com.elderix.shix.bean;

public class PowerBean extends Bell2BaseBean {

    public String did;
    /**
     * Battery level in percent
     */
    public int power;
    /**
     * 1: charging
     */
    public int charging;
}
