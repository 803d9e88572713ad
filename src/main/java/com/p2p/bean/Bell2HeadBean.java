package com.p2p.bean;

/**
 * 8-byte head of a message on the command and call channels, little-endian:
 * bytes 0-1 start code, bytes 2-3 command, bytes 4-7 payload length.
 * E.g. 06 0A A0 80 05 00 00 00: startCode 0x0A06 (2566), cmd 0x80A0, length 5.
 */
public class Bell2HeadBean {

    public int startCode;
    public int cmd;
    public int length;

    public Bell2HeadBean(byte[] head) {
        startCode = (head[0] & 0xFF) | (head[1] & 0xFF) << 8;
        cmd = (head[2] & 0xFF) | (head[3] & 0xFF) << 8;
        length = (head[4] & 0xFF) | (head[5] & 0xFF) << 8 | (head[6] & 0xFF) << 16 | (head[7] & 0xFF) << 24;
    }

    @Override
    public String toString() {
        return "Bell2HeadBean{" +
                "startCode=" + startCode +
                ", cmd=0x" + Integer.toHexString(cmd) +
                ", length=" + length +
                '}';
    }
}
