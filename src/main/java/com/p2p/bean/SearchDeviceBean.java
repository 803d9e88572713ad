package com.p2p.bean;

/**
 * A device that answered the LAN search.
 */
public class SearchDeviceBean {

    public String did;
    public String ip;
    public String name;
    /**
     * Set by the screen when the device is already in the user's list.
     */
    public boolean isAdd;

    public SearchDeviceBean() {
    }

    public SearchDeviceBean(String did, String ip, String name) {
        this.did = did;
        this.ip = ip;
        this.name = name;
    }

    @Override
    public String toString() {
        return "SearchDeviceBean{" +
                "did='" + did + '\'' +
                ", ip='" + ip + '\'' +
                ", name='" + name + '\'' +
                ", isAdd=" + isAdd +
                '}';
    }
}
