/*
 * Argument-less callback RestClient passes on to RequestCallbacks with the others.
 */
package com.evtenor.lib.net.callback;

public interface IFailure {

    void onFailure();
}
