package com.elderix.shix.bean;

public class Bell2AlarmBean extends Bell2BaseBean {

    // Older firmware: PIR settings
    public int pirenable;
    public int pirsensitive = -1;
    public int pirvideo;
    public int pirvideotime;
    public int pirLight;
    public int pirRf433;
    public int pirVoice;

    // Newer firmware; -1: the item is not supported
    public int alarmSwitch = -1;
    /**
     * 报警联动, bits: 1 RF433, 2 light, 3 voice
     */
    public int alarmLink;
    public int suppAlarmLink = -1;
    /**
     * 报警类型: 1 PIR, 2 move, 4 human, 8 face
     */
    public int alarmType = -1;
    public int suppAlarmType = -1;
    public int sensitivity = -1;
    public int alarmRecord;
    public int recordTime;
}
