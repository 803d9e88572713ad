/*
 * The server's record of one socket or switch, read through getters only; status, type and power
 * state arrive as strings and are compared with codes such as "1" and "24", not parsed as numbers.
 */
package com.elderix.shix.bean;

/**
 * One socket / switch device in the server's device list.
 */
public class SwitchListBean {

    /**
     * A long, unlike the string codes; any field the reply omits stays null or zero.
     */
    private long deviceId;
    private String deviceCode;
    private String deviceMac;
    private String deviceName;
    /**
     * "1": online
     */
    private String deviceStatus;
    /**
     * "24": plug, otherwise switch panel
     */
    private String deviceType;
    /**
     * "1": power on
     */
    private String powerState;
    private String version;

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getPowerState() {
        return powerState;
    }

    public String getVersion() {
        return version;
    }
}
