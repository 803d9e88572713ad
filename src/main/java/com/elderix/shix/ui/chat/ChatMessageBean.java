/*
 * Holds one chat message, either from the history response or from the websocket. It chooses its
 * row layout by comparing its sender with the logged-in user.
 */
package com.elderix.shix.ui.chat;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.shix.util.BellHelper;

public class ChatMessageBean implements MultiItemEntity {

    public int id;

    /** 消息id */
    public int msgId;

    /** 消息内容 */
    public String msg;

    /** 发送时间 */
    public long ts;

    /** 发送者 */
    public String from;

    /** 接收者 */
    public String to;

    /**
     * Returns false when from is null or empty.
     */
    public boolean isFromUs() {
        return (!TextUtils.isEmpty(from) && from.equals(BellHelper.getLoginUser()));
    }

    @Override
    public int getItemType() {
        // 32: user message, 33: customer message
        return isFromUs() ? 32 : 33;
    }
}
