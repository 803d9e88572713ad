package com.elderix.shix.ui.video;

import java.util.LinkedList;

/**
 * First-in first-out queue of audio packets, shared by the stream callback and AudioPlayer.
 */
public class CustomBuffer {

    private final LinkedList<CustomBufferData> mDataList = new LinkedList<>();

    public synchronized void addData(CustomBufferData data) {
        mDataList.addLast(data);
    }

    /**
     * Takes the oldest packet, or null when the queue is empty.
     */
    public synchronized CustomBufferData RemoveData() {
        return mDataList.pollFirst();
    }

    public synchronized void ClearAll() {
        mDataList.clear();
    }
}
