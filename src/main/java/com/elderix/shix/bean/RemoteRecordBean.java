/*
 * One recording file on the device, with its time, recording type, file name and a selection flag.
 */
package com.elderix.shix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 单个录像文件
 */
public class RemoteRecordBean extends Bell2BaseBean implements MultiItemEntity {

    public boolean isSelected;
    public String time;// 格式 HH:mm:ss
    public int type;// 录像状态：1为普通录像
    public String fileName;//文件名

    public RemoteRecordBean() {
    }

    public RemoteRecordBean(String time, int type, String fileName, boolean isSelected) {
        this.time = time;
        this.type = type;
        this.fileName = fileName;
        this.isSelected = isSelected;
    }

    @Override
    public int getItemType() {
        // Uses the same type 23 as RecordPicVideoBean, so an adapter keyed on item type lays both
        // out as one row kind.
        return 23;
    }
}
