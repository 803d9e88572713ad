package com.elderix.shix.bean;

import java.io.File;

/**
 * One local picture or video file in the record grid.
 */
public class PictureRecordBean {

    public File file;
    public String name;
    public boolean isSelected;

    public PictureRecordBean(File file, String name, boolean isSelected) {
        this.file = file;
        this.name = name;
        this.isSelected = isSelected;
    }
}
