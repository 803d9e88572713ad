package com.elderix.shix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The Wi-Fi the device is connected to.
 */
public class BellWifiBean extends Bell2BaseBean implements MultiItemEntity {

    public String ssid;

    @Override
    public int getItemType() {
        return 20;
    }
}
