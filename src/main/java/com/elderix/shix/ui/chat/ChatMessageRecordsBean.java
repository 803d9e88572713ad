/*
 * Maps a chat history response: a total count, a server timestamp and a list of messages.
 */
package com.elderix.shix.ui.chat;

import com.elderix.shix.base.BaseBean;

import java.util.List;

public class ChatMessageRecordsBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int total;

        /** 当前时间戳 */
        public long timestamp;

        public List<ChatMessageBean> data;

    }
}
