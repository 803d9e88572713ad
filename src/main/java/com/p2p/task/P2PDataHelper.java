package com.p2p.task;

/**
 * Byte helpers for building frame heads.
 */
public class P2PDataHelper {

    private P2PDataHelper() {
    }

    /**
     * The int as 4 bytes, low byte first.
     */
    public static byte[] intToByteArrayLittle(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
