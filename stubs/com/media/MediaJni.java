package com.media;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the native media codec library (H.264/H.265 decoder, audio codec, recorder), which
 * no registry serves. Plain Java: the video decoder gives no picture, the audio codec copies the
 * bytes through, and the recorder writes the frames it is given, one after another, to the file.
 */
public class MediaJni {

    private static FileOutputStream sRecordStream;

    public static void init() {
    }

    /**
     * @param codec decoder mode taken from the stream head
     */
    public static void startDec(int width, int height, int codec) {
    }

    /**
     * Decodes one compressed frame into out (I420).
     *
     * @return bytes of picture written to out; 0 when no picture came out (always, here)
     */
    public static int putFrameDec(byte[] in, int inLen, byte[] out, int outLen) {
        return 0;
    }

    public static void stopDec() {
    }

    /**
     * Device audio to PCM; copies min(len, out.length) bytes.
     */
    public static void decode(byte[] in, int len, byte[] out) {
        System.arraycopy(in, 0, out, 0, Math.min(len, out.length));
    }

    /**
     * PCM to device audio; copies min(len, out.length) bytes.
     */
    public static void encode(byte[] in, int len, byte[] out) {
        System.arraycopy(in, 0, out, 0, Math.min(len, out.length));
    }

    /**
     * PCM to AAC; copies the bytes through.
     *
     * @return bytes written to out
     */
    public static int putEncAACData(byte[] in, int len, byte[] out) {
        int count = Math.min(len, out.length);
        System.arraycopy(in, 0, out, 0, count);
        return count;
    }

    /**
     * Saves the last decoded picture as a JPEG file.
     *
     * @return 0 on success; -1 here (there is never a decoded picture)
     */
    public static int capture(String filePath) {
        return -1;
    }

    public static synchronized void startRecord(String filePath, int width, int height, int sampleRate, int audioBitRate) {
        closeRecordStream();
        try {
            sRecordStream = new FileOutputStream(filePath);
        } catch (IOException e) {
            sRecordStream = null;
        }
    }

    /**
     * Writes a video frame (videoLen bytes) and/or an audio frame (audioLen bytes).
     *
     * @return 0 when written, -1 when no recording is open or the write failed
     */
    public static synchronized int putRecordData(byte[] video, int videoLen, int isIFrame, byte[] audio, int audioLen) {
        if (sRecordStream == null) {
            return -1;
        }
        try {
            if (video != null && videoLen > 0) {
                sRecordStream.write(video, 0, videoLen);
            }
            if (audio != null && audioLen > 0) {
                sRecordStream.write(audio, 0, audioLen);
            }
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public static synchronized void stopRecord() {
        closeRecordStream();
    }

    private static void closeRecordStream() {
        if (sRecordStream != null) {
            try {
                sRecordStream.close();
            } catch (IOException ignored) {
            }
            sRecordStream = null;
        }
    }
}
