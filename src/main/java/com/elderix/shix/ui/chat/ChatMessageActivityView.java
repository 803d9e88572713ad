/*
 * Callbacks through which the presenter delivers a page of chat history and reports that a request
 * has ended.
 */
package com.elderix.shix.ui.chat;

import com.elderix.shix.base.mvp.BaseView;

public interface ChatMessageActivityView extends BaseView{

    void loadChatRecordDataSuccess(ChatMessageRecordsBean data);

    void loadChatRecordDataComplete();
}
