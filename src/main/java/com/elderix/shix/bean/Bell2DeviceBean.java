/*
 * One row of the add-device list, holding a model's name, an icon resource id and its device type.
 */
package com.elderix.shix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One device model in the add-device list.
 */
public class Bell2DeviceBean implements MultiItemEntity {

    public String name;
    public int icon;
    public int type;

    public Bell2DeviceBean(String name, int icon, int type) {
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    @Override
    public int getItemType() {
        // Every instance reports view type 64; the multi-item adapter picks the row layout by this
        // number.
        return 64;
    }
}
