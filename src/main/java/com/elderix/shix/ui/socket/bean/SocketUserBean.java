/*
 * Server response listing a socket's users. In each UserInfo, a type of 1 marks the admin, which
 * SocketUserManagerActivity uses to grant delete rights.
 */
package com.elderix.shix.ui.socket.bean;

import com.elderix.shix.base.BaseBean;

import java.util.List;

/**
 * @ClassName SocketUserBean
 * @Description 插座用户
 */
public class SocketUserBean extends BaseBean {
    public List<UserInfo> data;

    public static class UserInfo {
        public int deviceId;
        /**
         * 1: 管理员，其他: 普通用户
         */
        public int type;
        public int userId;
        public String username;
    }
}
