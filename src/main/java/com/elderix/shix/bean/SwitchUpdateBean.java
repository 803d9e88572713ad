package com.elderix.shix.bean;

/**
 * One firmware version offered for a socket / switch device.
 */
public class SwitchUpdateBean {

    private String version;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
