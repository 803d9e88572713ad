/*
 * A recording date, optionally with a path and an isNewPath flag.
 */
package com.elderix.shix.bean;

/**
 * 录像日期
 */
public class RemoteRecordDateBean {
    public String date;// 格式：yyyy-MM-dd
    public boolean isNewPath;
    public String path;

    public RemoteRecordDateBean() {
    }

    /**
     * The argument order is date, path, isNewPath, which is not the field order.
     */
    public RemoteRecordDateBean(String date, String path, boolean isNewPath) {
        this.date = date;
        this.path = path;
        this.isNewPath = isNewPath;
    }

    public RemoteRecordDateBean(String date) {
        this.date = date;
    }
}
