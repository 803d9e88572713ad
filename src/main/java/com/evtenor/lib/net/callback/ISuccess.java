/*
 * Callback that RestClient passes to RequestCallbacks, receiving one String.
 */
package com.evtenor.lib.net.callback;

public interface ISuccess {

    void onSuccess(String response);
}
