/*
 * Callbacks through which SupportPresenter reports loaded feedback and send results to the screen.
 */
package com.elderix.shix.ui.support;

import com.elderix.shix.base.mvp.BaseView;

/**
 * View callbacks of SupportPresenter.
 */
public interface SupportActivityView extends BaseView {

    void loadSupportDataSuccess(SupportBean data);

    void onSendChatSuccess();

    void onSendChatFailure();
}
