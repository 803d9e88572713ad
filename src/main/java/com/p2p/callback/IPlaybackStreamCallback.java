package com.p2p.callback;

/**
 * Video and audio of a recording played back from the device.
 */
public interface IPlaybackStreamCallback {

    /**
     * @param did        device DID
     * @param buf        decoded I420 picture; the array is reused for the next frame
     * @param frameType  frame type from the stream head
     * @param width      picture width
     * @param height     picture height
     * @param secTime    time stamp from the stream head (seconds)
     * @param frameNo    number of this frame in the recording
     * @param totalFrame number of frames in the recording
     */
    void callbackVideoStreamData(String did, byte[] buf, int frameType, int width, int height, int secTime, int frameNo, int totalFrame);

    /**
     * @param did    device DID
     * @param buf    audio data as sent by the device
     * @param length number of bytes in buf
     */
    void callbackAudioStreamData(String did, byte[] buf, int length);
}
