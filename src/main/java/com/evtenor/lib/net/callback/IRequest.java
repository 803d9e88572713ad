/*
 * Callback with onRequestEnd, passed by RestClient into RequestCallbacks.
 */
package com.evtenor.lib.net.callback;

public interface IRequest {

    void onRequestEnd();
}
