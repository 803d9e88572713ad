package com.elderix.shix.bean;

/**
 * Event: the P2P state of a device changed (2: online).
 */
public class DeviceStateBean {

    public String did;
    public int state;

    public DeviceStateBean(String did, int state) {
        this.did = did;
        this.state = state;
    }
}
