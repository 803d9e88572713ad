/*
 * A mutable record of one device, used for cameras and for sockets/switches alike, with a separate
 * block of socket fields. Constants keeps these records in DEVICE_LIST and in the selected-device
 * fields, so many screens read and change the same instance. The getters and setters make no
 * checks. clone gives a shallow copy in which socketData and the strings stay the same objects.
 */
package com.elderix.shix.database;

import com.elderix.shix.ui.socket.bean.SocketInfoBean;

/**
 * A device of the user: a camera (stored in the local database) or a socket / switch (listed by
 * the server). status and reconnectCount are the live P2P state and are not stored.
 */
public class DeviceRecords implements Cloneable {

    /**
     * Row id for a camera, the server's device id for a socket
     */
    private long id;
    private String did;
    private String name;
    private String user;
    private String password;
    /**
     * The type number used by Bell2DeviceType, e.g. 101 for a plug or 100 for a switch panel.
     */
    private int deviceType;
    /**
     * 1: admin
     */
    private int userType;
    /**
     * P2P state, EvtenorBellP2P.STATE_* (2: online)
     */
    private int status;
    private int reconnectCount;
    private int pirstatu;
    /**
     * -1: not supported
     */
    private int alarmSwitch = -1;
    /**
     * Defaults to 1, unlike the other int fields, which start at 0.
     */
    private int devSleepEnable = 1;
    /**
     * 0: push by bell id, 1: push by uid
     */
    private int pushMode;
    private int switchResolution;
    private int supportSD;
    /**
     * Time of the last snapshot, so the list reloads the picture
     */
    private long imageUpdateTime;

    // socket / switch
    private String socketMac;
    private String socketCode;
    /**
     * "1": power on
     */
    private String socketPowerState;
    private String version;
    /**
     * Held by reference; clone does not copy it, so a change made through one copy shows in the
     * other.
     */
    private SocketInfoBean.DataBean socketData;

    /**
     * Shallow copy: socketData stays shared.
     */
    @Override
    public DeviceRecords clone() {
        // super.clone copies every field value. The primitives become independent, while the
        // Strings and socketData are shared, which is harmless for the immutable Strings.
        try {
            return (DeviceRecords) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached, since this class implements Cloneable.
            return null;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getStatus() {
        return status;
    }

    /**
     * No range check: any int is kept, and DeviceStatus maps unknown values to its unknown text
     * and the red color.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getReconnectCount() {
        return reconnectCount;
    }

    public void setReconnectCount(int reconnectCount) {
        this.reconnectCount = reconnectCount;
    }

    public int getPirstatu() {
        return pirstatu;
    }

    public void setPirstatu(int pirstatu) {
        this.pirstatu = pirstatu;
    }

    public int getAlarmSwitch() {
        return alarmSwitch;
    }

    /**
     * Setting -1 marks the alarm as not supported again; there is no other check.
     */
    public void setAlarmSwitch(int alarmSwitch) {
        this.alarmSwitch = alarmSwitch;
    }

    public int getDevSleepEnable() {
        return devSleepEnable;
    }

    public void setDevSleepEnable(int devSleepEnable) {
        this.devSleepEnable = devSleepEnable;
    }

    public int getPushMode() {
        return pushMode;
    }

    public void setPushMode(int pushMode) {
        this.pushMode = pushMode;
    }

    public int getSwitchResolution() {
        return switchResolution;
    }

    public void setSwitchResolution(int switchResolution) {
        this.switchResolution = switchResolution;
    }

    public int getSupportSD() {
        return supportSD;
    }

    public void setSupportSD(int supportSD) {
        this.supportSD = supportSD;
    }

    public long getImageUpdateTime() {
        return imageUpdateTime;
    }

    public void setImageUpdateTime(long imageUpdateTime) {
        this.imageUpdateTime = imageUpdateTime;
    }

    public String getSocketMac() {
        return socketMac;
    }

    public void setSocketMac(String socketMac) {
        this.socketMac = socketMac;
    }

    public String getSocketCode() {
        return socketCode;
    }

    public void setSocketCode(String socketCode) {
        this.socketCode = socketCode;
    }

    public String getSocketPowerState() {
        return socketPowerState;
    }

    public void setSocketPowerState(String socketPowerState) {
        this.socketPowerState = socketPowerState;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public SocketInfoBean.DataBean getSocketData() {
        return socketData;
    }

    /**
     * Stores the given reference; later changes to that object show here and in every clone.
     */
    public void setSocketData(SocketInfoBean.DataBean socketData) {
        this.socketData = socketData;
    }
}
