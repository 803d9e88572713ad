/*
 * Keeps one slot per kind of callback in a single process-wide instance, which reader tasks fetch
 * to reach whichever listener is set now. The instance is built lazily on the first getInstance
 * call. Every slot is volatile, so a listener set on one thread is seen by a getter on another
 * without locking. Setting a slot replaces the previous listener, and setting null clears it.
 * Since another thread may clear a slot at any moment, a caller should read the getter into a
 * local once, then null-check and call that local.
 */
package com.p2p.callback;

/**
 * Holds the registered callbacks (one of each kind) for the reader tasks.
 */
public class P2PCallbackManager {

    /**
     * Volatile gives cross-thread visibility of each reference only; nothing here stops a slot
     * from being replaced while a reader task is using the old listener.
     */
    private volatile IConnectStateCallback mIConnectStateCallback;
    private volatile IReadDeviceMessageCallback mITransferMessageCallback;
    private volatile ISnapshotCallback mISnapshotCallback;
    private volatile ICallAlarmCallback mICallAlarmCallback;
    private volatile IVideoStreamCallback mIVideoStreamCallback;
    private volatile IAudioStreamCallback mIAudioStreamCallback;
    private volatile IPlaybackStreamCallback mIPlaybackStreamCallback;

    /**
     * Private, so getInstance is the only way to reach the shared slots.
     */
    private P2PCallbackManager() {
    }

    public static P2PCallbackManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE when Holder is first touched, which is inside
     * getInstance, and class initialisation already makes that thread-safe without synchronized.
     */
    private static class Holder {
        private static final P2PCallbackManager INSTANCE = new P2PCallbackManager();
    }

    public IConnectStateCallback getIConnectStateCallback() {
        return mIConnectStateCallback;
    }

    public void setIConnectStateCallback(IConnectStateCallback callback) {
        // A plain overwrite with no null check; passing null unregisters the state listener.
        mIConnectStateCallback = callback;
    }

    public IReadDeviceMessageCallback getITransferMessageCallback() {
        return mITransferMessageCallback;
    }

    public void setITransferMessageCallback(IReadDeviceMessageCallback callback) {
        mITransferMessageCallback = callback;
    }

    public ISnapshotCallback getISnapshotCallback() {
        return mISnapshotCallback;
    }

    public void setISnapshotCallback(ISnapshotCallback callback) {
        mISnapshotCallback = callback;
    }

    public ICallAlarmCallback getICallAlarmCallback() {
        return mICallAlarmCallback;
    }

    public void setICallAlarmCallback(ICallAlarmCallback callback) {
        mICallAlarmCallback = callback;
    }

    public IVideoStreamCallback getIVideoStreamCallback() {
        return mIVideoStreamCallback;
    }

    public void setIVideoStreamCallback(IVideoStreamCallback callback) {
        mIVideoStreamCallback = callback;
    }

    public IAudioStreamCallback getIAudioStreamCallback() {
        return mIAudioStreamCallback;
    }

    public void setIAudioStreamCallback(IAudioStreamCallback callback) {
        mIAudioStreamCallback = callback;
    }

    public IPlaybackStreamCallback getIPlaybackStreamCallback() {
        return mIPlaybackStreamCallback;
    }

    public void setIPlaybackStreamCallback(IPlaybackStreamCallback callback) {
        mIPlaybackStreamCallback = callback;
    }
}
