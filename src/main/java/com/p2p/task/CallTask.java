/*
 * Every 800 ms, polls channel 5 of each session in EvtenorBellP2P.DEVICE_SESSION, reading an
 * 8-byte header and then the payload whose length the header gives. Payloads with start code 2561
 * are turned into text and sent to the call-alarm callback; other payloads are read and discarded.
 * The thread runs until close() clears mIsRun. close() also drops the singleton, so a later
 * getInstance() yields a new thread.
 */
package com.p2p.task;

import com.p2p.EvtenorBellP2P;
import com.p2p.bean.Bell2HeadBean;
import com.p2p.callback.P2PCallbackManager;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.utils.P2PLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 读取呼叫通知任务
 */

public class CallTask extends Thread {
    private static final String TAG = CallTask.class.getSimpleName();
    private static final String NAME = "CALL_THREAD";
    private volatile boolean mIsRun = true;
    private int[] mCheckSize = new int[1];
    byte[] mReadBuffer = null;
    int[] mReadBuffSize = new int[1];
    /**
     * Header kept per device between polls; it is reset to null whenever a device has fewer than 8
     * bytes buffered or no valid session.
     */
    private Map<String, Bell2HeadBean> mReadSizeMap = new HashMap<>();
    private static CallTask INSTANCE = null;

    private CallTask() {
        super(NAME);
    }

    public static CallTask getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CallTask();
        }
        return INSTANCE;
    }

    /**
     * 启动
     */
    @Override
    public synchronized void start() {
        mIsRun = true;
        super.start();
    }

    /**
     * 开启线程
     */
    @Override
    public void run() {
        while (mIsRun) {
            try {
                Thread.sleep(800);
            } catch (InterruptedException ignored) {
            }
            if (!mIsRun) {
                return;
            }

            // A failed check on one device only skips that device, and the other sessions are
            // still polled in the same pass.
            for (Map.Entry<String, Integer> sessionEntry : EvtenorBellP2P.DEVICE_SESSION.entrySet()) {
                String did = sessionEntry.getKey();

                Integer session = sessionEntry.getValue();
                if (session != null && session >= 0) {
                    int checkResult = PPCS_APIs.PPCS_Check_Buffer(session, (byte) 5, null, mCheckSize);

                    if (checkResult < 0) {
                        P2PLogger.e(TAG, "PPCS_APIs.PPCS_Check_Buffer  CallTask--> checkResult: %d", checkResult);
                        continue;
                    }

                    if (mCheckSize[0] >= 8) {
                        handleReadData(session, did);
                    } else {
                        mReadSizeMap.put(did, null);
                    }
                } else {
                    mReadSizeMap.put(did, null);
                }
            }
        }
    }

    /**
     * 处理读取数据
     *
     * @param session
     */
    private void handleReadData(int session, String did) {
        Bell2HeadBean bell2HeadBean = mReadSizeMap.get(did);
        // With no stored header, 8 bytes are read and parsed as a header; with one, its length is
        // read instead.
        int readSize = bell2HeadBean == null ? 8 : bell2HeadBean.length;
        mReadBuffer = new byte[readSize];
        mReadBuffSize[0] = readSize;

        int readHeadResult = PPCS_APIs.PPCS_Read(session, (byte) 5, mReadBuffer, mReadBuffSize, 4000);
        if (readHeadResult < 0) {
            if (readHeadResult == PPCS_APIs.ERROR_PPCS_TIME_OUT) {
                // 设备端没有数据，等待下一次
                return;
            }
            // 读取出错
            return;
        }
        // A stored header is passed on directly, and the bytes just read are not parsed.
        if (bell2HeadBean != null) {
            readDetailData(session, did, bell2HeadBean);
            return;
        }
        Bell2HeadBean head = new Bell2HeadBean(mReadBuffer);
        // Accepts start code 2561 with any non-negative length, or any other code with a positive
        // length, always below 1048576. Example: code 2561 with length 0 passes and leads to a
        // zero-length read.
        if (((head.startCode == 2561 && head.length >= 0) || head.length > 0) && head.length < 1024 * 1024) {
            readDetailData(session, did, head);
        }

    }

    /**
     * 读取具体数据
     *
     * @param session
     * @param did
     * @param head
     */
    private void readDetailData(int session, String did, Bell2HeadBean head) {
        mReadBuffSize[0] = head.length;
        mReadBuffer = new byte[head.length];
        P2PLogger.e(TAG, "CALL_THREAD --> headBean: %s", head.toString());
        // Blocks up to 4000 ms for the whole payload; on failure it logs and drops this header.
        int readJsonResult = PPCS_APIs.PPCS_Read(session, (byte) 5, mReadBuffer, mReadBuffSize, 4000);
        if (readJsonResult < 0) {
            P2PLogger.e(TAG, "CALL_THREAD---> readData -->  readJsonResult: %d; head: %s", readJsonResult, head.toString());
            return;
        }
        // 推送消息通知
        if (head.startCode == 2561) {
            // Decoded with the platform default charset; trim() strips leading and trailing
            // characters up to and including the space character.
            String str = new String(mReadBuffer).trim();
            P2PLogger.e(TAG, "CALL_THREAD---> alarmText: %s", str);
            if(P2PCallbackManager.getInstance().getICallAlarmCallback() != null){
                P2PCallbackManager.getInstance().getICallAlarmCallback().callbackCallAlarmNotify(did, str);
            }
        }
    }


    /**
     * 结束监听
     */
    public void close() {
        mIsRun = false;
        // Lets getInstance() create a fresh thread, since this one cannot be started again.
        INSTANCE = null;
    }
}
