package com.elderix.shix.bean;

public class Bell2LightBean extends Bell2BaseBean {

    /**
     * The JSON key is "switch", a Java keyword; the parser copies it here.
     */
    public int totalSwitch;
    /**
     * Seconds the light stays on
     */
    public int lightTime;

    public int timedOnSwitch;
    /**
     * Seconds from midnight
     */
    public int timedOnTime;
    /**
     * Bit 0 Sunday .. bit 6 Saturday
     */
    public int timedOnDays;

    public int timedOffSwitch;
    public int timedOffTime;
    public int timedOffDays;
}
