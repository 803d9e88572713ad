package com.p2p.bean;

/**
 * 32-byte head of a frame on the stream channels (live video, audio, talk, playback),
 * little-endian:
 * <pre>
 *  0-3   startCode  0xA815AA55
 *  4     streamId   codec; for video the decoder mode, 8 for talk audio
 *  5     media      0 video, 1 audio (not read by the app)
 *  6     type       frame type: 0 and 3 I-frame, 1 P-frame, 6 audio
 *  7     resolution picture size code (see the readers' getVideoWidthHeight)
 *  8-11  secTime    time stamp in seconds
 *  12-15 frameNo    number of the frame (playback)
 *  16-19 length     payload bytes after the head
 *  20-23 totalFrame frames in the recording (playback)
 *  24-31 reserved
 * </pre>
 */
public class Bell2StreamHeadBean {

    public int startCode;
    public int streamId;
    public int type;
    public int resolution;
    public int secTime;
    public int frameNo;
    public int length;
    public int totalFrame;

    public Bell2StreamHeadBean(byte[] head) {
        startCode = readInt(head, 0);
        streamId = head[4] & 0xFF;
        type = head[6] & 0xFF;
        resolution = head[7] & 0xFF;
        secTime = readInt(head, 8);
        frameNo = readInt(head, 12);
        length = readInt(head, 16);
        totalFrame = readInt(head, 20);
    }

    private static int readInt(byte[] b, int off) {
        return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | (b[off + 3] & 0xFF) << 24;
    }

    @Override
    public String toString() {
        return "Bell2StreamHeadBean{" +
                "startCode=0x" + Integer.toHexString(startCode) +
                ", streamId=" + streamId +
                ", type=" + type +
                ", resolution=" + resolution +
                ", secTime=" + secTime +
                ", frameNo=" + frameNo +
                ", length=" + length +
                ", totalFrame=" + totalFrame +
                '}';
    }
}
