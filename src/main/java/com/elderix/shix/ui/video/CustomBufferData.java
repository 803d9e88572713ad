package com.elderix.shix.ui.video;

/**
 * One queued audio packet: its header and its bytes.
 */
public class CustomBufferData {

    public CustomBufferHead head;

    public byte[] data;
}
