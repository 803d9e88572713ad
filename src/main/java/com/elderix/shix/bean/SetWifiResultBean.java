package com.elderix.shix.bean;

/**
 * Reply to setting the device's Wi-Fi; only the result is read.
 */
public class SetWifiResultBean extends Bell2BaseBean {
}
