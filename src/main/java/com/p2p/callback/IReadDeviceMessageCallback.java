package com.p2p.callback;

/**
 * Messages the device sends on its own (command channel).
 */
public interface IReadDeviceMessageCallback {

    /**
     * @param did       device DID
     * @param jsonValue message text (JSON)
     */
    void callbackDeviceMessage(String did, String jsonValue);
}
