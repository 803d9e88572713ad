package com.elderix.shix.util;

public class FileMD5Helper {

    /**
     * Lower-case hex, two digits a byte: {0x0A, (byte) 0xFF} gives "0aff". Null for null or empty
     * input.
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null || src.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder(src.length * 2);
        for (byte b : src) {
            sb.append(Character.forDigit((b >> 4) & 0x0F, 16)).append(Character.forDigit(b & 0x0F, 16));
        }
        return sb.toString();
    }
}
