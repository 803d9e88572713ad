package com.elderix.shix.listener;

/**
 * Result of one request: onBefore, then onSuccess or onError, then onComplete.
 */
public interface ResultCallback<T> {

    void onBefore();

    void onSuccess(T result);

    void onError(String error);

    void onComplete();
}
