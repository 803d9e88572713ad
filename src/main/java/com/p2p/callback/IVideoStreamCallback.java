package com.p2p.callback;

/**
 * Decoded live video frames.
 */
public interface IVideoStreamCallback {

    /**
     * @param did       device DID
     * @param buf       decoded I420 picture; the array is reused for the next frame
     * @param frameType frame type from the stream head
     * @param outWidth  picture width
     * @param outHeight picture height
     * @param secTime   time stamp from the stream head (seconds)
     */
    void callbackVideoStreamData(String did, byte[] buf, int frameType, int outWidth, int outHeight, int secTime);
}
