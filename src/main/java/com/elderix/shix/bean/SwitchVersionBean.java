package com.elderix.shix.bean;

/**
 * The firmware version a socket / switch device reports to the server.
 */
public class SwitchVersionBean {

    private String version;

    public String getVersion() {
        return version;
    }
}
