package com.elderix.shix.ui.video;

/**
 * Header of one queued audio packet.
 */
public class CustomBufferHead {

    public int startcode;

    // data 中有效字节数
    public int length;
}
