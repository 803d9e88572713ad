package com.elderix.shix.bean;

public class DeviceAccessoryBean {

    /**
     * id : 2
     * code : 8UF
     * name : AKouNS4XA6
     * type : ALARM
     * remark : 主机
     * status : 0
     * deviceId : 1
     * createTime : 1586105287019
     * defenceArea : 0x50
     * continueAlarm : null
     */

    private int id;
    private String code;
    private String name;
    private String type;
    private String remark;
    private int status;
    private int deviceId;
    private int createTime;
    private int defenceArea;
    private String continueAlarm;

}
