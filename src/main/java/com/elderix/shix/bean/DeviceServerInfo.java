/*
 * Server device record: ids, number, name, type, owner username, and created and updated stamps
 * kept as strings.
 */
package com.elderix.shix.bean;

import com.elderix.shix.base.BaseBean;

public class DeviceServerInfo  extends BaseBean{

    public int id;

    public String uid;

    public String deviceNo;

    public String deviceName;

    public String deviceType;

    public String createdTime;

    public String createdBy;

    public String updatedTime;

    public String updatedBy;

    public String username;
}
