package com.elderix.shix.bean;

public class Bell2CheckUserBean extends Bell2BaseBean {

    /**
     * mode : 1
     * did : 02010200000237511
     */

    public int mode; // 0：device未绑定; 2：device已绑定，user未登录; 3：user已绑定，admin未登录; 1：device已绑定，user登录, admin未登录; 3：admin已经登录
    public String did;
    public int admin; // 1：admin用户; 0：非admin用户
    public int type; // type为设备是否支持停眠功能，0x00 ：不支持，0x01 支持

    public int devSleepEnable = 1;

    public int pushMode = 0; //推送模式,0x00：发送 bell id,0x01：发送 uid

    public int switchResolution = 0;
    public int supportSD = 0;//	Int	0是否支持 SD 卡，0：不支持，1：支持
}
