/*
 * Reads data that one device sends on its own on channel 0, using a dedicated handler thread.
 * start(did) starts the thread and binds a handler to its looper. Each notifyReadData() posts one
 * message, and each message does one buffer check and, when an 8-byte header is waiting, one
 * header read and one payload read. Only start code 2566 is accepted. Payloads for commands 0x80A0
 * and 0x80A1 go to the transfer-message callback as text, 0x6015 payloads go raw to the snapshot
 * callback, and a failed buffer check ends the connection and reports a disconnect.
 */
package com.p2p.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.p2p.EvtenorBellP2P;
import com.p2p.bean.Bell2HeadBean;
import com.p2p.callback.P2PCallbackManager;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.utils.P2PLogger;

/**
 * 设备主动发送过来的数据
 */

public class DeviceReadDataTask extends HandlerThread implements Handler.Callback {
    private static final String TAG = "DeviceReadDateTask";
    private Handler mHandler = null;
    private String mDid;
    private int[] mCheckSize = new int[1];
    private byte[] mReadBuffer = null;
    private int[] mReadBuffSize = new int[1];

    /**
     * Package-private, so instances are created from within this package.
     */
    DeviceReadDataTask() {
        super(TAG);
    }

    /**
     * 启动
     */
    public synchronized DeviceReadDataTask start(String did) {
        // The thread must be alive before getLooper() is called, or it returns null and the
        // handler cannot be built.
        super.start();
        mDid = did;
        mHandler = new Handler(getLooper(), this);
        return this;
    }

    /**
     * 通知有数据回调
     */
    void notifyReadData() {
        if(mHandler == null){
            P2PLogger.e(TAG, "please start");
            return;
        }
        // Messages do not repost themselves, so each notification yields one read pass.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Integer session = EvtenorBellP2P.DEVICE_SESSION.get(mDid);
        if(session!=null && session >=0){
            int checkResult = PPCS_APIs.PPCS_Check_Buffer(session, (byte) 0, null, mCheckSize);

            if(checkResult < 0){
                P2PLogger.e(TAG, "PPCS_APIs.PPCS_Check_Buffer --> checkResult: %d", checkResult);
                // Closes the session unless the error already reports it closed, then reports
                // STATE_DISCONNECT.
                if(checkResult != PPCS_APIs.ERROR_PPCS_SESSION_CLOSED_CALLED){
                    PPCS_APIs.PPCS_Close(session);
                }
                if(P2PCallbackManager.getInstance().getIConnectStateCallback() != null){
                    P2PCallbackManager.getInstance().getIConnectStateCallback().callbackP2PState(mDid, EvtenorBellP2P.STATE_DISCONNECT);
                }
                // Stores the error constant in place of the session so later lookups for this did
                // no longer return the old handle.
                EvtenorBellP2P.DEVICE_SESSION.put(mDid, PPCS_APIs.ERROR_PPCS_SESSION_CLOSED_CALLED);
                return true;
            }

            if(mCheckSize[0] >= 8){
                P2PLogger.e(TAG, "PPCS_Read---> did: %s; mCheckSize = %d", mDid, mCheckSize[0]);
                handleReadData(session, mDid);

            }
        }
        return true;
    }


    /**
     * 处理读取数据
     * @param session
     */
    private void handleReadData(int session, String did){
        int readSize = 8;
        mReadBuffer = new byte[readSize];
        mReadBuffSize[0] = readSize;
        int readResult = PPCS_APIs.PPCS_Read(session, (byte) 0, mReadBuffer, mReadBuffSize, 6000);
        P2PLogger.e(TAG, "PPCS_Read---> did:" + did + ";  session："+  session + ";  readResult: "+readResult+ "; mReadBuffSize[0]: "+ mReadBuffSize[0] + "; mReadBuffer："+mReadBuffer.length+"; readSize = " + readSize);
        if(readResult < 0){
            if(readResult == PPCS_APIs.ERROR_PPCS_TIME_OUT){
                P2PLogger.e(TAG, "PPCS_Read---> readJsonResult: 设备端没有数据返回，等待下一次；mReadBuffSize 已读: "+ mReadBuffSize[0] + "; readSize 总 : " + readSize);
                return;
            }
            // 读取出错
            return;
        }
        Bell2HeadBean bell2HeadBean = new Bell2HeadBean(mReadBuffer);
        P2PLogger.e(TAG, "PPCS_Read---> Bell2HeadBean: " + bell2HeadBean.toString() );
        // Only start code 2566 with a length from 1 to 1048575 is accepted; anything else drops
        // the 8 bytes and waits for the next notification.
        if(bell2HeadBean.startCode != 2566 || (bell2HeadBean.length >= 1024*1024 || bell2HeadBean.length <= 0)){
            return;
        }
        readDetailData(session, did, bell2HeadBean);
    }


    /**
     *  读取具体数据
     * @param session
     * @param did
     * @param head
     */
    private void readDetailData(int session, String did, Bell2HeadBean head){
        mReadBuffSize[0] = head.length;
        mReadBuffer = new byte[head.length];
        // Payload reads wait 10 s, raised to 30 s for command 0x6015.
        int timeOut = 10 * 1000;
        if(head.cmd == 0x6015){
            timeOut = 30 * 1000;
        }
        int readJsonResult = PPCS_APIs.PPCS_Read(session, (byte) 0, mReadBuffer, mReadBuffSize, timeOut);
        if(readJsonResult < 0){
            P2PLogger.e(TAG, "PPCS_Read---> readData -->  readJsonResult: %d; head: %s", readJsonResult, head.toString() + "  mReadBuffSize[0]已读："+mReadBuffSize[0]);
            return;
        }
        // Payloads for any other command are read off the channel and discarded.
        switch (head.cmd){
            // 设备消息
            case 0x80A0:
            case 0x80A1:
                String json = new String(mReadBuffer).trim();
                if(P2PCallbackManager.getInstance().getITransferMessageCallback() != null){
                    P2PCallbackManager.getInstance().getITransferMessageCallback().callbackDeviceMessage(did, json);
                }
                P2PLogger.e(TAG, "PPCS_Read--->  json: %s", json );
                break;
            // 快照
            case 0x6015:
                if(P2PCallbackManager.getInstance().getISnapshotCallback() != null){
                    P2PCallbackManager.getInstance().getISnapshotCallback().callbackSnapshotData(did, mReadBuffer);
                }
                P2PLogger.e(TAG, "PPCS_Read--->  快照获取成功");
                break;
        }
    }

    /**
     * 结束监听
     */
    public void close() {
        if(mHandler == null){
            return;
        }
        // quitSafely lets messages already due finish. Removing callbacks and clearing mHandler
        // makes later notifyReadData calls log and return.
        quitSafely();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
}
