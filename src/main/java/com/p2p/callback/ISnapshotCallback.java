package com.p2p.callback;

/**
 * Snapshot pictures sent by the device.
 */
public interface ISnapshotCallback {

    /**
     * @param did      device DID
     * @param jpegData JPEG picture
     */
    void callbackSnapshotData(String did, byte[] jpegData);
}
