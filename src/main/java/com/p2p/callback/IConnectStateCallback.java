package com.p2p.callback;

/**
 * P2P connection state of a device.
 */
public interface IConnectStateCallback {

    /**
     * @param did   device DID
     * @param state one of EvtenorBellP2P.STATE_*
     */
    void callbackP2PState(String did, int state);
}
