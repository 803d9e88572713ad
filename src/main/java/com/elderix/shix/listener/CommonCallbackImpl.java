/*
 * Gives CommonCallback empty onBefore, onComplete and onError bodies, so subclasses override only
 * the callbacks they need.
 */
package com.elderix.shix.listener;

public abstract class CommonCallbackImpl<T> implements CommonCallback<T> {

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
