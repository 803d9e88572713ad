package com.elderix.shix.bean;

/**
 * Common part of the device's JSON replies: the command they answer and its result code.
 */
public class Bell2BaseBean {

    public int cmd;
    /**
     * 0 or more: success; negative: error (-1 user does not exist, -3 wrong password on login).
     */
    public int result;

    public boolean isSuccess() {
        return result >= 0;
    }
}
