package standin.device;

import com.p2p.pppp_api.PPCS_APIs;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in doorbell's streams (see {@link Doorbell}), which a real camera's encoder would
 * send: live video and audio to the app, and the app's talk audio back. Each frame on a stream
 * channel is the 32-byte head of com.p2p.bean.Bell2StreamHeadBean (little-endian: start code
 * 0xA815AA55, streamId, media, type, resolution, secTime, frameNo, length, totalFrame) and then
 * length bytes of payload.
 * <pre>
 * channel 1  live video to the app: streamId 0, media 0, type 0 (each frame is a whole picture,
 *            an I-frame), resolution 3 for HD (1280x720) or 1 for SD (320x240)
 * channel 2  live audio to the app: streamId 8, media 1, type 6, 320 bytes
 * channel 3  talk audio from the app (com.p2p.task.WriteAudioDateTask); the device counts it
 * channel 4  playback of a record to the app: video and audio as live, SD resolution, totalFrame 30
 * </pre>
 * Video payload, the stand-in's own picture format (the com.media.MediaJni stand-in decodes it,
 * scaling the picture to the size the head's resolution code names):
 * <pre>
 *  0-3  "I420"
 *  4-5  width, 6-7 height (little-endian)
 *  8-   the picture in I420: width*height bytes of Y, then U and V, (width/2)*(height/2) each
 * </pre>
 * The pictures are 160x120: stripes that move one step a frame, tinted by the device's did.
 * Audio payload: a 400 Hz tone, 16-bit mono PCM (the MediaJni stand-in passes audio through).
 * A stream sends one video and one audio frame every 100 ms, frameNo counting from 1, until it is
 * closed or its session closes. A stream of a fixed number of frames (totalFrame), with video and
 * audio on one channel, is a playback: start(...) takes both.
 */
public final class DoorbellStream {

    static final int CHANNEL_LIVE_VIDEO = 1;
    static final int CHANNEL_LIVE_AUDIO = 2;
    static final int CHANNEL_TALK = 3;
    static final int CHANNEL_PLAYBACK = 4;

    private static final int START_CODE = 0xA815AA55;
    private static final int RESOLUTION_HD = 3;
    private static final int RESOLUTION_SD = 1;
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_AUDIO = 6;
    private static final int FRAME_MILLIS = 100;
    /** A record on the card plays back as 3 s of frames here. */
    private static final int PLAYBACK_FRAMES = 30;
    private static final int WIDTH = 160;
    private static final int HEIGHT = 120;
    private static final byte[] TONE = tone();

    private final Doorbell mDevice;
    /** Open streams by session handle and video channel */
    private final Map<String, Sender> mStreams = new ConcurrentHashMap<>();
    private final Set<PPCS_APIs.Session> mListening = ConcurrentHashMap.newKeySet();
    private final AtomicInteger mTalkFrames = new AtomicInteger();
    private volatile int mResolution;

    DoorbellStream(Doorbell device) {
        mDevice = device;
    }

    /** The live stream command: resolution 1 HD, 2 SD; enable 1 opens (or reopens), 0 closes. */
    void live(PPCS_APIs.Session session, int resolution, boolean isOpen) {
        stop(session, CHANNEL_LIVE_VIDEO);
        if (!isOpen) {
            return;
        }
        mResolution = resolution;
        start(session, CHANNEL_LIVE_VIDEO, CHANNEL_LIVE_AUDIO, resolution == 1 ? RESOLUTION_HD : RESOLUTION_SD, 0,
                mDevice.getDid().hashCode());
        listen(session);
    }

    /**
     * The playback command: enable 1 plays the named record (SD resolution, pictures seeded by its
     * name) from its first frame, 0 closes the playback.
     */
    void playback(PPCS_APIs.Session session, String fileName, boolean isOpen) {
        stop(session, CHANNEL_PLAYBACK);
        if (isOpen) {
            start(session, CHANNEL_PLAYBACK, CHANNEL_PLAYBACK, RESOLUTION_SD, PLAYBACK_FRAMES, fileName.hashCode());
        }
    }

    /** The resolution of the last live stream opened: 1 HD, 2 SD (0: none yet). */
    public int resolution() {
        return mResolution;
    }

    /** Streams open now, over all sessions. */
    public int streams() {
        return mStreams.size();
    }

    /** Talk audio frames received from the app. */
    public int talkFrames() {
        return mTalkFrames.get();
    }

    /**
     * Sends frames on a session until stopped: video on videoChannel and audio on audioChannel
     * (the same channel for a playback), totalFrame frames (0: no end), pictures seeded by seed.
     */
    void start(PPCS_APIs.Session session, int videoChannel, int audioChannel, int resolution, int totalFrame, int seed) {
        Sender sender = new Sender(session, videoChannel, audioChannel, resolution, totalFrame, seed);
        stop(session, videoChannel);
        mStreams.put(key(session, videoChannel), sender);
        sender.start();
    }

    void stop(PPCS_APIs.Session session, int videoChannel) {
        Sender sender = mStreams.remove(key(session, videoChannel));
        if (sender != null) {
            sender.mIsOpen = false;
        }
    }

    private static String key(PPCS_APIs.Session session, int videoChannel) {
        return session.getHandle() + "/" + videoChannel;
    }

    /** Reads the session's talk channel until it closes, counting the frames. */
    private void listen(PPCS_APIs.Session session) {
        if (!mListening.add(session)) {
            return;
        }
        Thread thread = new Thread(() -> {
            ByteArrayOutputStream pending = new ByteArrayOutputStream();
            byte[] data;
            while ((data = session.read(CHANNEL_TALK, 500)) != null) {
                pending.write(data, 0, data.length);
                byte[] bytes = pending.toByteArray();
                int at = 0;
                while (bytes.length - at >= 32) {
                    if (readInt(bytes, at) != START_CODE) {
                        at++;
                        continue;
                    }
                    int length = readInt(bytes, at + 16);
                    if (bytes.length - at - 32 < length) {
                        break;
                    }
                    at += 32 + length;
                    mTalkFrames.incrementAndGet();
                }
                pending.reset();
                pending.write(bytes, at, bytes.length - at);
            }
            mListening.remove(session);
        }, "doorbell-talk-" + mDevice.getDid() + "-" + session.getHandle());
        thread.setDaemon(true);
        thread.start();
    }

    private final class Sender extends Thread {
        private final PPCS_APIs.Session mSession;
        private final int mVideoChannel;
        private final int mAudioChannel;
        private final int mResolutionCode;
        private final int mTotalFrame;
        private final int mSeed;
        volatile boolean mIsOpen = true;

        Sender(PPCS_APIs.Session session, int videoChannel, int audioChannel, int resolutionCode, int totalFrame, int seed) {
            super("doorbell-stream-" + mDevice.getDid() + "-" + session.getHandle() + "-" + videoChannel);
            setDaemon(true);
            mSession = session;
            mVideoChannel = videoChannel;
            mAudioChannel = audioChannel;
            mResolutionCode = resolutionCode;
            mTotalFrame = totalFrame;
            mSeed = seed;
        }

        @Override
        public void run() {
            long next = System.currentTimeMillis();
            for (int frameNo = 1; mIsOpen && (mTotalFrame == 0 || frameNo <= mTotalFrame); frameNo++) {
                int secTime = (int) mDevice.deviceTime();
                byte[] video = frame(0, 0, TYPE_VIDEO, mResolutionCode, secTime, frameNo, mTotalFrame, picture(frameNo));
                byte[] audio = frame(8, 1, TYPE_AUDIO, 0, secTime, frameNo, mTotalFrame, TONE);
                if (!mSession.write(mVideoChannel, video) || !mSession.write(mAudioChannel, audio)) {
                    break;
                }
                next += FRAME_MILLIS;
                long wait = next - System.currentTimeMillis();
                if (wait > 0) {
                    try {
                        Thread.sleep(wait);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            mStreams.remove(key(mSession, mVideoChannel), this);
        }

        /** A picture in the format above. */
        private byte[] picture(int frameNo) {
            int lumaSize = WIDTH * HEIGHT;
            byte[] picture = new byte[8 + lumaSize * 3 / 2];
            picture[0] = 'I';
            picture[1] = '4';
            picture[2] = '2';
            picture[3] = '0';
            picture[4] = (byte) WIDTH;
            picture[5] = (byte) (WIDTH >> 8);
            picture[6] = (byte) HEIGHT;
            picture[7] = (byte) (HEIGHT >> 8);
            for (int y = 0; y < HEIGHT; y++) {
                for (int x = 0; x < WIDTH; x++) {
                    picture[8 + y * WIDTH + x] = (byte) (16 + (x + y + 4 * frameNo) % 220);
                }
            }
            byte u = (byte) (64 + (mSeed & 0x7F));
            byte v = (byte) (64 + ((mSeed >> 7) & 0x7F));
            for (int i = 0; i < lumaSize / 4; i++) {
                picture[8 + lumaSize + i] = u;
                picture[8 + lumaSize + lumaSize / 4 + i] = v;
            }
            return picture;
        }
    }

    private static byte[] frame(int streamId, int media, int type, int resolution, int secTime, int frameNo,
                                int totalFrame, byte[] payload) {
        byte[] frame = new byte[32 + payload.length];
        writeInt(frame, 0, START_CODE);
        frame[4] = (byte) streamId;
        frame[5] = (byte) media;
        frame[6] = (byte) type;
        frame[7] = (byte) resolution;
        writeInt(frame, 8, secTime);
        writeInt(frame, 12, frameNo);
        writeInt(frame, 16, payload.length);
        writeInt(frame, 20, totalFrame);
        System.arraycopy(payload, 0, frame, 32, payload.length);
        return frame;
    }

    /** 160 samples (20 ms at 8000 Hz) of a 400 Hz tone, which repeats seamlessly. */
    private static byte[] tone() {
        byte[] tone = new byte[320];
        for (int i = 0; i < 160; i++) {
            short sample = (short) (8000 * Math.sin(2 * Math.PI * 400 * i / 8000));
            tone[2 * i] = (byte) sample;
            tone[2 * i + 1] = (byte) (sample >> 8);
        }
        return tone;
    }

    private static void writeInt(byte[] b, int off, int value) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) (value >> (8 * i));
        }
    }

    private static int readInt(byte[] b, int off) {
        return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | (b[off + 3] & 0xFF) << 24;
    }
}
