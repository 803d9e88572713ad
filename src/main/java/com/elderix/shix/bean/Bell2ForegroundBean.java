package com.elderix.shix.bean;

/**
 * Event: the app went to the foreground or the background.
 */
public class Bell2ForegroundBean {

    public boolean isForeground;
}
