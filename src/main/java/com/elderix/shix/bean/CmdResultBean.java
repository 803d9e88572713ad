package com.elderix.shix.bean;

/**
 * Only cmd and result of a device reply; read first to route the reply by cmd.
 */
public class CmdResultBean extends Bell2BaseBean {

    @Override
    public String toString() {
        return "CmdResultBean{" +
                "cmd=" + cmd +
                ", result=" + result +
                '}';
    }
}
