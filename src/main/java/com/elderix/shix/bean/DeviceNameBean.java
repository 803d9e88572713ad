package com.elderix.shix.bean;

public class DeviceNameBean extends Bell2BaseBean {


    public String deviceName;
    /**
     * 报警开关:
     * 0x00:关闭,
     * 0x01:开启,
     * 0xff:该项不支持
     */
    public int alarmSwitch = -1;
    /**
     * 报警方式: 0x00：声音和灯一起亮,0x01声音单独警告 ,0x 02灯单独 ,0xff:该项不支持
     */
    public int alarmType = -1;
    public String did;
    //供电类型:1供电,0电池
    public int power = -1;
    public int pirstatu;
    public String webrtcSerno;
    public String sysver;
}
