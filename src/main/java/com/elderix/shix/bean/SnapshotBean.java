package com.elderix.shix.bean;

/**
 * Event: a JPEG snapshot arrived from a device.
 */
public class SnapshotBean {

    public String did;
    public byte[] data;

    public SnapshotBean(String did, byte[] data) {
        this.did = did;
        this.data = data;
    }
}
