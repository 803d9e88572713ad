package com.elderix.shix.listener;

import java.util.List;

/**
 * Like ResultCallback, for a request that returns a list.
 */
public interface ResultListCallback<T> {

    void onBefore();

    void onSuccess(List<T> result);

    void onError(String error);

    void onComplete();
}
