/*
 * Single-method callback that hands one value of type T to the caller.
 */
package com.elderix.shix.listener;

public interface ISuccessCallBack<T> {

    void onSuccess(T t);
}
