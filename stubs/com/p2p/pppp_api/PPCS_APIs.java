package com.p2p.pppp_api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the PPCS P2P link library (native, vendor supplied), which no registry serves: the
 * Java surface the app calls, in plain Java. A session is a pair of byte queues per channel
 * (device to app, app to device). No device is behind it unless one is set with setDevice(), so
 * a connect answers ERROR_PPCS_DEVICE_NOT_ONLINE, as the library does for a device that is not
 * online.
 */
public class PPCS_APIs {

    public static final int ERROR_PPCS_SUCCESSFUL = 0;
    public static final int ERROR_PPCS_NOT_INITIALIZED = -1;
    public static final int ERROR_PPCS_TIME_OUT = -3;
    public static final int ERROR_PPCS_INVALID_ID = -4;
    public static final int ERROR_PPCS_INVALID_PARAMETER = -5;
    public static final int ERROR_PPCS_DEVICE_NOT_ONLINE = -6;
    public static final int ERROR_PPCS_INVALID_SESSION_HANDLE = -11;
    public static final int ERROR_PPCS_SESSION_CLOSED_REMOTE = -12;
    public static final int ERROR_PPCS_SESSION_CLOSED_CALLED = -14;

    /**
     * Library version, one byte per field, high byte first (0 here: no library).
     */
    public static int ms_verAPI = 0;

    /**
     * Channels per session (0..7).
     */
    public static final int CHANNEL_COUNT = 8;

    private static final Map<Integer, Session> SESSIONS = new ConcurrentHashMap<>();
    private static volatile Device sDevice;
    private static volatile boolean sIsInitialized;
    private static int sNextHandle;

    /**
     * The device end behind the stand-in.
     */
    public interface Device {

        /**
         * A connect to did. Return true to take the session (and then talk through it), false
         * when the did is not online here.
         */
        boolean onConnect(String did, Session session);
    }

    /**
     * Sets (or with null removes) the device end; by default there is none.
     */
    public static void setDevice(Device device) {
        sDevice = device;
    }

    public static int PPCS_Initialize(byte[] Parameter) {
        sIsInitialized = true;
        return ERROR_PPCS_SUCCESSFUL;
    }

    /**
     * Closes every session.
     */
    public static int PPCS_DeInitialize() {
        sIsInitialized = false;
        List<Integer> handles = new ArrayList<>(SESSIONS.keySet());
        for (Integer handle : handles) {
            PPCS_Close(handle);
        }
        return ERROR_PPCS_SUCCESSFUL;
    }

    /**
     * @return the session handle (>= 0) or an ERROR_PPCS_* code
     */
    public static int PPCS_Connect(String TargetID, byte bEnableLanSearch, int UDP_Port) {
        if (!sIsInitialized) {
            return ERROR_PPCS_NOT_INITIALIZED;
        }
        Device device = sDevice;
        if (device == null) {
            return ERROR_PPCS_DEVICE_NOT_ONLINE;
        }
        int handle;
        synchronized (SESSIONS) {
            handle = sNextHandle++;
        }
        Session session = new Session(handle, TargetID);
        SESSIONS.put(handle, session);
        if (!device.onConnect(TargetID, session)) {
            SESSIONS.remove(handle);
            return ERROR_PPCS_DEVICE_NOT_ONLINE;
        }
        return handle;
    }

    public static int PPCS_Close(int SessionHandle) {
        Session session = SESSIONS.remove(SessionHandle);
        if (session == null) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        session.closeFromApp();
        return ERROR_PPCS_SUCCESSFUL;
    }

    /**
     * @return the number of bytes queued, or an ERROR_PPCS_* code
     */
    public static int PPCS_Write(int SessionHandle, byte Channel, byte[] DataBuf, int DataSizeToWrite) {
        int check = checkSession(SessionHandle, Channel);
        if (check != ERROR_PPCS_SUCCESSFUL) {
            return check;
        }
        if (DataBuf == null || DataSizeToWrite < 0 || DataSizeToWrite > DataBuf.length) {
            return ERROR_PPCS_INVALID_PARAMETER;
        }
        SESSIONS.get(SessionHandle).mToDevice[Channel].put(DataBuf, 0, DataSizeToWrite);
        return DataSizeToWrite;
    }

    /**
     * Reads DataSize[0] bytes, waiting up to TimeOut_ms. On return DataSize[0] holds the number of
     * bytes read; fewer than asked come with ERROR_PPCS_TIME_OUT (or a session-closed code).
     */
    public static int PPCS_Read(int SessionHandle, byte Channel, byte[] DataBuf, int[] DataSize, int TimeOut_ms) {
        int check = checkSession(SessionHandle, Channel);
        if (check != ERROR_PPCS_SUCCESSFUL) {
            return check;
        }
        if (DataBuf == null || DataSize == null || DataSize[0] < 0 || DataSize[0] > DataBuf.length) {
            return ERROR_PPCS_INVALID_PARAMETER;
        }
        Session session = SESSIONS.get(SessionHandle);
        if (session == null) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        ByteQueue queue = session.mToApp[Channel];
        int want = DataSize[0];
        int got = 0;
        long deadline = System.currentTimeMillis() + TimeOut_ms;
        int result = ERROR_PPCS_SUCCESSFUL;
        synchronized (queue) {
            while (true) {
                got += queue.take(DataBuf, got, want - got);
                if (got == want) {
                    break;
                }
                if (session.mIsClosedByDevice) {
                    result = ERROR_PPCS_SESSION_CLOSED_REMOTE;
                    break;
                }
                if (session.mIsClosedByApp) {
                    result = ERROR_PPCS_SESSION_CLOSED_CALLED;
                    break;
                }
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    result = ERROR_PPCS_TIME_OUT;
                    break;
                }
                try {
                    queue.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    result = ERROR_PPCS_TIME_OUT;
                    break;
                }
            }
        }
        DataSize[0] = got;
        return result;
    }

    /**
     * WriteSize[0]: bytes written and not yet taken by the device; ReadSize[0]: bytes waiting to
     * be read. Either array may be null.
     */
    public static int PPCS_Check_Buffer(int SessionHandle, byte Channel, int[] WriteSize, int[] ReadSize) {
        int check = checkSession(SessionHandle, Channel);
        if (check != ERROR_PPCS_SUCCESSFUL) {
            return check;
        }
        Session session = SESSIONS.get(SessionHandle);
        if (session == null) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        if (WriteSize != null) {
            WriteSize[0] = session.mToDevice[Channel].available();
        }
        if (ReadSize != null) {
            ReadSize[0] = session.mToApp[Channel].available();
        }
        return ERROR_PPCS_SUCCESSFUL;
    }

    /**
     * Sessions exist only while the library is initialised, so an unknown handle covers that too.
     */
    private static int checkSession(int handle, byte channel) {
        Session session = SESSIONS.get(handle);
        if (session == null) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        if (channel < 0 || channel >= CHANNEL_COUNT) {
            return ERROR_PPCS_INVALID_PARAMETER;
        }
        if (session.mIsClosedByDevice) {
            return ERROR_PPCS_SESSION_CLOSED_REMOTE;
        }
        return ERROR_PPCS_SUCCESSFUL;
    }

    /**
     * One connected session as the device end sees it.
     */
    public static final class Session {
        private final int mHandle;
        private final String mDid;
        final ByteQueue[] mToApp = new ByteQueue[CHANNEL_COUNT];
        final ByteQueue[] mToDevice = new ByteQueue[CHANNEL_COUNT];
        volatile boolean mIsClosedByApp;
        volatile boolean mIsClosedByDevice;

        Session(int handle, String did) {
            mHandle = handle;
            mDid = did;
            for (int i = 0; i < CHANNEL_COUNT; i++) {
                mToApp[i] = new ByteQueue();
                mToDevice[i] = new ByteQueue();
            }
        }

        public int getHandle() {
            return mHandle;
        }

        public String getDid() {
            return mDid;
        }

        /**
         * Sends data to the app on a channel. Returns false once the session is closed.
         */
        public boolean write(int channel, byte[] data) {
            if (mIsClosedByApp || mIsClosedByDevice) {
                return false;
            }
            mToApp[channel].put(data, 0, data.length);
            return true;
        }

        /**
         * Waits up to timeoutMs for data the app wrote on a channel and returns all that is there
         * (empty on timeout), or null once the session is closed.
         */
        public byte[] read(int channel, int timeoutMs) {
            ByteQueue queue = mToDevice[channel];
            long deadline = System.currentTimeMillis() + timeoutMs;
            synchronized (queue) {
                while (queue.available() == 0) {
                    if (mIsClosedByApp || mIsClosedByDevice) {
                        return null;
                    }
                    long left = deadline - System.currentTimeMillis();
                    if (left <= 0) {
                        return new byte[0];
                    }
                    try {
                        queue.wait(left);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return new byte[0];
                    }
                }
                byte[] data = new byte[queue.available()];
                queue.take(data, 0, data.length);
                return data;
            }
        }

        /**
         * Closes the session from the device end; the app's calls then give
         * ERROR_PPCS_SESSION_CLOSED_REMOTE.
         */
        public void close() {
            mIsClosedByDevice = true;
            wakeAll();
        }

        /**
         * True once the app closed the session (PPCS_Close or PPCS_DeInitialize).
         */
        public boolean isClosed() {
            return mIsClosedByApp;
        }

        void closeFromApp() {
            mIsClosedByApp = true;
            wakeAll();
        }

        private void wakeAll() {
            for (int i = 0; i < CHANNEL_COUNT; i++) {
                mToApp[i].wake();
                mToDevice[i].wake();
            }
        }
    }

    /**
     * Growing FIFO of bytes; waiters wait on the queue itself.
     */
    static final class ByteQueue {
        private byte[] mBuffer = new byte[4096];
        private int mStart;
        private int mSize;

        synchronized void put(byte[] data, int offset, int length) {
            if (mStart + mSize + length > mBuffer.length) {
                byte[] target = mSize + length > mBuffer.length
                        ? new byte[Math.max(mBuffer.length * 2, mSize + length)] : mBuffer;
                System.arraycopy(mBuffer, mStart, target, 0, mSize);
                mBuffer = target;
                mStart = 0;
            }
            System.arraycopy(data, offset, mBuffer, mStart + mSize, length);
            mSize += length;
            notifyAll();
        }

        synchronized int take(byte[] target, int offset, int max) {
            int count = Math.min(max, mSize);
            System.arraycopy(mBuffer, mStart, target, offset, count);
            mStart += count;
            mSize -= count;
            if (mSize == 0) {
                mStart = 0;
            }
            return count;
        }

        synchronized int available() {
            return mSize;
        }

        synchronized void wake() {
            notifyAll();
        }
    }
}
