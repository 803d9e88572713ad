package com.p2p.callback;

/**
 * Call and alarm notices sent by the device.
 */
public interface ICallAlarmCallback {

    /**
     * @param did           device DID
     * @param callAlarmInfo notice text
     */
    void callbackCallAlarmNotify(String did, String callAlarmInfo);
}
