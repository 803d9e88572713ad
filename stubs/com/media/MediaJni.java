package com.media;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stand-in for the native media codec library (H.264/H.265 decoder, audio codec, recorder), which
 * no registry serves. Plain Java:
 * <ul>
 * <li>the video decoder decodes the stand-in devices' own frames (see standin.device.DoorbellStream:
 * "I420", width and height as 16-bit little-endian, then the I420 picture), scaled to the size the
 * decoder was started with; capture() saves the last decoded picture as a JPEG file;</li>
 * <li>the audio codec copies the bytes through;</li>
 * <li>the recorder writes each frame it is given to the file as one entry: 1 byte kind (0 video,
 * 1 audio), 1 byte I-frame flag, the frame's length (4 bytes, little-endian), then its bytes.</li>
 * </ul>
 */
public class MediaJni {

    private static final Object DECODER = new Object();
    private static int sDecWidth;
    private static int sDecHeight;
    /** Last decoded picture (I420, sDecWidth x sDecHeight), or null */
    private static byte[] sPicture;
    private static int sPictureWidth;
    private static int sPictureHeight;

    private static FileOutputStream sRecordStream;

    public static void init() {
    }

    /**
     * @param codec decoder mode taken from the stream head (one mode here)
     */
    public static void startDec(int width, int height, int codec) {
        synchronized (DECODER) {
            sDecWidth = width;
            sDecHeight = height;
        }
    }

    /**
     * Decodes one frame into out (I420 of the size given to startDec).
     *
     * @return bytes of picture written to out; 0 when no picture came out (not a frame of the
     * stand-in's format, or out too small)
     */
    public static int putFrameDec(byte[] in, int inLen, byte[] out, int outLen) {
        if (in == null || inLen < 8 || in[0] != 'I' || in[1] != '4' || in[2] != '2' || in[3] != '0') {
            return 0;
        }
        int width = (in[4] & 0xFF) | (in[5] & 0xFF) << 8;
        int height = (in[6] & 0xFF) | (in[7] & 0xFF) << 8;
        if (width < 2 || height < 2 || inLen < 8 + width * height * 3 / 2) {
            return 0;
        }
        synchronized (DECODER) {
            int outWidth = sDecWidth > 0 ? sDecWidth : width;
            int outHeight = sDecHeight > 0 ? sDecHeight : height;
            int size = outWidth * outHeight * 3 / 2;
            if (out == null || Math.min(outLen, out.length) < size) {
                return 0;
            }
            int lumaIn = width * height;
            int lumaOut = outWidth * outHeight;
            scale(in, 8, width, height, out, 0, outWidth, outHeight);
            scale(in, 8 + lumaIn, width / 2, height / 2, out, lumaOut, outWidth / 2, outHeight / 2);
            scale(in, 8 + lumaIn + lumaIn / 4, width / 2, height / 2, out, lumaOut + lumaOut / 4, outWidth / 2, outHeight / 2);
            if (sPicture == null || sPicture.length != size) {
                sPicture = new byte[size];
            }
            System.arraycopy(out, 0, sPicture, 0, size);
            sPictureWidth = outWidth;
            sPictureHeight = outHeight;
            return size;
        }
    }

    /** Nearest-neighbour scaling of one plane. */
    private static void scale(byte[] in, int inOffset, int inWidth, int inHeight, byte[] out, int outOffset, int outWidth, int outHeight) {
        for (int y = 0; y < outHeight; y++) {
            int row = inOffset + (y * inHeight / outHeight) * inWidth;
            for (int x = 0; x < outWidth; x++) {
                out[outOffset + y * outWidth + x] = in[row + x * inWidth / outWidth];
            }
        }
    }

    public static void stopDec() {
        synchronized (DECODER) {
            sDecWidth = 0;
            sDecHeight = 0;
        }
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
     * @return 0 on success; -1 when no picture was decoded yet or the file could not be written
     */
    public static int capture(String filePath) {
        BufferedImage image;
        synchronized (DECODER) {
            if (sPicture == null) {
                return -1;
            }
            image = toImage(sPicture, sPictureWidth, sPictureHeight);
        }
        try {
            return ImageIO.write(image, "jpg", new File(filePath)) ? 0 : -1;
        } catch (IOException e) {
            return -1;
        }
    }

    /** I420 (BT.601, limited range) to RGB. */
    private static BufferedImage toImage(byte[] yuv, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int luma = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int chroma = (y / 2) * (width / 2) + x / 2;
                float l = 1.164f * ((yuv[y * width + x] & 0xFF) - 16);
                float u = (yuv[luma + chroma] & 0xFF) - 128;
                float v = (yuv[luma + luma / 4 + chroma] & 0xFF) - 128;
                int r = clamp(l + 1.596f * v);
                int g = clamp(l - 0.391f * u - 0.813f * v);
                int b = clamp(l + 2.018f * u);
                image.setRGB(x, y, r << 16 | g << 8 | b);
            }
        }
        return image;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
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
     * Writes a video frame (videoLen bytes) and/or an audio frame (audioLen bytes), each as an
     * entry (see above).
     *
     * @return 0 when written, -1 when no recording is open or the write failed
     */
    public static synchronized int putRecordData(byte[] video, int videoLen, int isIFrame, byte[] audio, int audioLen) {
        if (sRecordStream == null) {
            return -1;
        }
        try {
            if (video != null && videoLen > 0) {
                writeEntry(0, isIFrame, video, videoLen);
            }
            if (audio != null && audioLen > 0) {
                writeEntry(1, 0, audio, audioLen);
            }
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    private static void writeEntry(int kind, int isIFrame, byte[] data, int len) throws IOException {
        sRecordStream.write(new byte[]{(byte) kind, (byte) isIFrame, (byte) len, (byte) (len >> 8), (byte) (len >> 16), (byte) (len >> 24)});
        sRecordStream.write(data, 0, len);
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
