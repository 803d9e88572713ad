/*
 * Device status reply covering time zone, audio, image, light, power, sleep and network settings.
 * Fields initialized to -1 keep -1 until assigned, so callers can test for -1 to see that a value
 * was never set. Ints without an initializer start at 0, and that cannot be told apart from a
 * reported 0.
 */
package com.elderix.shix.bean;

public class DeviceInfoBean extends Bell2BaseBean {

    public int tz;
    public int time;
    public int dstSwitch;
    /**
     * 0：不在视频JPEG采集到post，1：在视频JPEG采集到post
     */
    public int stream;
    public int ircut = -1;
    public int pirstatu;
    public int mic;
    public int spk;
    public int online;
    public int watch;

    public String sysver;

    public int rotmir = -1;
    /**
     * 灯配置标志：0x00：不支持，0x01 支持
     */
    public int lightSwitch;
    public int lightBrightness = -1;

    public int charging;
    public int power;
    public int devSleepEnable;
    public int devSleepTimeout;
    public String deviceName;
    public int luminance = -1;// 亮度
    public int contrast = -1;// 对比度
    public int hue = -1;
    public int satuature = -1;
    public int dimmingfilm = -1;// 动态响应
    public String webrtcSerno;

    /**
     * Empty string rather than null until set, so concatenating or measuring it needs no null
     * check.
     */
    public String ipAddr = "";
    public String macAddr = "";

    // wifi连接状态 0：未连接，1：已连接
    public int networkType = -1;
    /**
     * Long, with -1 meaning not yet set.
     */
    public long signal = -1;

    @Override
    public String toString() {
        // Prints the fields up to webrtcSerno and shows ircut under the label icut; dimmingfilm,
        // ipAddr, macAddr, networkType and signal are left out.
        return "DeviceInfoBean{" +
                "tz=" + tz +
                ", time=" + time +
                ", dstSwitch=" + dstSwitch +
                ", stream=" + stream +
                ", icut=" + ircut +
                ", pirstatu=" + pirstatu +
                ", mic=" + mic +
                ", spk=" + spk +
                ", online=" + online +
                ", watch=" + watch +
                ", sysver='" + sysver + '\'' +
                ", rotmir=" + rotmir +
                ", lightSwitch=" + lightSwitch +
                ", lightBrightness=" + lightBrightness +
                ", charging=" + charging +
                ", power=" + power +
                ", devSleepEnable=" + devSleepEnable +
                ", devSleepTimeout=" + devSleepTimeout +
                ", deviceName='" + deviceName + '\'' +
                ", luminance=" + luminance +
                ", contrast=" + contrast +
                ", hue=" + hue +
                ", satuature=" + satuature +
                ", webrtcSerno=" + webrtcSerno +
                '}';
    }
}
