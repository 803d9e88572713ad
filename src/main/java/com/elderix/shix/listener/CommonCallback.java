/*
 * Callback with a start hook, a typed success value, an error message and a completion hook.
 */
package com.elderix.shix.listener;

public interface CommonCallback<T> {

    void onBefore();

    void onSuccess(T data);

    void onError(String error);

    void onComplete();
}
