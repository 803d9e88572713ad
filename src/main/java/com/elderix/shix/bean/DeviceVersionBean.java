/*
 * Device reply with its current firmware version and a newer one.
 */
package com.elderix.shix.bean;

public class DeviceVersionBean extends Bell2BaseBean {

    public String currVersion;
    public String newVersion;
}
