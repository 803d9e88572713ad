/*
 * Callback run with one argument of type T, stored by CallbackType.
 */
package com.evtenor.lib.util.callback;

public interface IGlobalCallback<T> {

    void executeCallback(T args);
}
