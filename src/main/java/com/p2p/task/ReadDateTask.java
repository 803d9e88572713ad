/*
 * Runs a background polling thread that every 100 ms scans EvtenorBellP2P.DEVICE_SESSION for
 * devices with a usable session. For each such device key it lazily creates one DeviceReadDataTask
 * through start(key), keeps it in a map and calls notifyReadData on it every round. close() stops
 * the loop, clears the singleton, closes every stored per-device task and empties the map. Both
 * run() and close() hold the map's lock, so no task is added while close() is emptying the map.
 */
package com.p2p.task;

import com.p2p.EvtenorBellP2P;

import java.util.HashMap;
import java.util.Map;

public class ReadDateTask extends Thread {
    private static final String NAME = "READ_THREAD";
    //单例
    private static ReadDateTask INSTANCE;
    /**
     * Checked after each sleep and again inside the map lock; close() sets it false to end run().
     */
    private boolean mIsRun = true;
    private static final String TAG = ReadDateTask.class.getSimpleName();

    private int[] mCheckSize = new int[1];
    //读取数据缓存
    byte[] mReadBuffer = null;

    //读取数据长度
    int[] mReadBuffSize = new int[1];


    /**
     * Keyed by the same device key as DEVICE_SESSION, holding at most one task per key; run() and
     * close() both synchronize on this map.
     */
    private Map<String, DeviceReadDataTask> mDeviceReadDataTaskMap = new HashMap<>();

    private ReadDateTask() {
        super(NAME);
        //设置优先级
        setPriority(Thread.NORM_PRIORITY);
    }

    public static ReadDateTask getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ReadDateTask();
        }
        return INSTANCE;
    }

    @Override
    public synchronized void start() {
        mIsRun = true;
        super.start();
    }

    @Override
    public void run() {
        while (mIsRun) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
            // Exits right after a sleep during which close() was called, without touching the map.
            if (!mIsRun) {
                return;
            }
            //判断是否有P2P连接
            for (Map.Entry<String, Integer> entry : EvtenorBellP2P.DEVICE_SESSION.entrySet()) {
                String key = entry.getKey();
                Integer value = entry.getValue();
                // A null or negative session means no connection, so the device is skipped. Any
                // task already stored for that device is left in the map.
                if (value != null && value >= 0) {
                    synchronized (mDeviceReadDataTaskMap) {
                        // Re-checked under the lock: if close() has already emptied the map,
                        // returning here keeps a new task from being created after close.
                        if (!mIsRun) {
                            return;
                        }
                        DeviceReadDataTask deviceReadDataTask = mDeviceReadDataTaskMap.get(key);
                        if (deviceReadDataTask == null) {
                            deviceReadDataTask = new DeviceReadDataTask().start(key);
                            mDeviceReadDataTaskMap.put(key, deviceReadDataTask);
                        }
                        // Runs on every 100 ms round, for a newly created task as well as an
                        // existing one.
                        deviceReadDataTask.notifyReadData();
                    }
                }
            }
        }
    }


    public void close() {
        mIsRun = false;
        INSTANCE = null;
        synchronized (mDeviceReadDataTaskMap) {
            for (Map.Entry<String, DeviceReadDataTask> entry : mDeviceReadDataTaskMap.entrySet()) {
                DeviceReadDataTask taskValue = entry.getValue();
                if (taskValue != null) {
                    taskValue.close();
                }
            }
            mDeviceReadDataTaskMap.clear();
        }
    }

}
