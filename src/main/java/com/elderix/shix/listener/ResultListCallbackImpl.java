/*
 * Gives ResultListCallback empty onBefore, onComplete and onError bodies, so subclasses override
 * only what they need.
 */
package com.elderix.shix.listener;

public abstract class ResultListCallbackImpl<T> implements ResultListCallback<T> {
    @Override
    public void onBefore() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(String error) {

    }
}
