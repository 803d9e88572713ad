package com.p2p.callback;

/**
 * Decoded live audio (PCM).
 */
public interface IAudioStreamCallback {

    /**
     * @param did    device DID
     * @param pcm    PCM data
     * @param length number of bytes in pcm
     */
    void callbackAudioStreamData(String did, byte[] pcm, int length);
}
