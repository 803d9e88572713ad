// Stand-in for the WlMedia player library, which no registry serves: only the members this app calls.
package com.ywl5320.wlmedia.listener;

import com.ywl5320.wlmedia.enums.WlComplete;

/**
 * Player events. Times are in seconds.
 */
public interface WlOnMediaInfoListener {
    void onPrepared();

    void onError(int code, String msg);

    void onComplete(WlComplete type, String msg);

    void onTimeInfo(double currentTime, double duration);

    void onSeekFinish();

    void onLoopPlay(int count);

    void onLoad(boolean load);

    void onPause(boolean pause);

    /**
     * Supplies data for buffer sources; not used for NORMAL sources.
     */
    byte[] readBuffer(int bufferSize);

    /**
     * Decrypts data of encrypted sources; not used for NORMAL sources.
     */
    byte[] decryptBuffer(byte[] buffer);
}
