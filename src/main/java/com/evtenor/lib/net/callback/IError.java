/*
 * Callback RestClient hands to RequestCallbacks, taking an int code and message.
 */
package com.evtenor.lib.net.callback;

public interface IError {

    void onError(int code, String msg);
}
