/*
 * Screen callbacks a presenter uses: progress shown or hidden, and toasts.
 */
package com.elderix.shix.base.mvp;

public interface BaseView {

    void showProgress();

    void dismissProgress();

    void showToast(String msg);
}
