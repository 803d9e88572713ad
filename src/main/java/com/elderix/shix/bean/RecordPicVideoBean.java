/*
 * Local recording entry, either a photo or a video with a duration, plus a selection flag; item
 * type 23 matches RemoteRecordBean rows.
 */
package com.elderix.shix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;

public class RecordPicVideoBean extends Bell2BaseBean implements MultiItemEntity {

    public boolean isVideo;

    public boolean isSelected;
    public String time;

    public File file;
    public long videoDuration;//视频时长

    @Override
    public int getItemType() {
        return 23;
    }
}
