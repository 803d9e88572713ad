package com.elderix.shix.listener;

/**
 * Start, end and plain error of a request; ResultCallback2 adds the coded results.
 */
public interface DataCallback {

    void onBefore();

    void onError(String error);

    void onComplete();
}
