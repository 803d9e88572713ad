/*
 * Frames pass from any thread to the GL thread through mFrameLock. writeSample copies the bytes
 * and requests a render, and onDrawFrame calls uploadFrame, which splits the newest frame into Y,
 * U and V buffers and loads them into three textures before drawing a strip that covers the
 * viewport. Each new context gets a fresh program and textures in onSurfaceCreated. destroyShaders
 * sets a volatile flag that stops drawing and queues deletion of the GL objects.
 */
package com.p2p;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.p2p.utils.P2PLogger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws decoded I420 (YUV 4:2:0 planar) frames on a GLSurfaceView: the three planes go to three
 * luminance textures and a fragment shader converts them to RGB. The picture fills the view.
 */
public class MyRender implements GLSurfaceView.Renderer {

    private static final String TAG = "MyRender";

    /**
     * Passes clip-space positions through untouched and hands each vertex's texture coordinate to
     * the fragment shader.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTexCoord = aTexCoord;\n" +
            "}\n";

    // BT.601 limited range to RGB
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform sampler2D yTexture;\n" +
            "uniform sampler2D uTexture;\n" +
            "uniform sampler2D vTexture;\n" +
            "void main() {\n" +
            "    float y = 1.164 * (texture2D(yTexture, vTexCoord).r - 0.0625);\n" +
            "    float u = texture2D(uTexture, vTexCoord).r - 0.5;\n" +
            "    float v = texture2D(vTexture, vTexCoord).r - 0.5;\n" +
            "    gl_FragColor = vec4(y + 1.596 * v, y - 0.391 * u - 0.813 * v, y + 2.018 * u, 1.0);\n" +
            "}\n";

    /**
     * Clip-space corners in strip order: bottom-left, bottom-right, top-left, top-right, so four
     * vertices make two triangles covering the viewport.
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Paired with VERTICES with t flipped, so the frame's first row, uploaded at t = 0, lands at
     * the top of the view (y = 1).
     */
    private static final float[] TEX_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    private final GLSurfaceView mGLSurfaceView;

    // Latest frame, written by writeSample and read on the GL thread
    private final Object mFrameLock = new Object();
    private byte[] mFrame;
    private int mFrameWidth;
    private int mFrameHeight;
    /**
     * True while mFrame holds bytes not yet copied into the textures; uploadFrame clears it.
     */
    private boolean mIsNewFrame;

    // GL thread only
    private int mProgram;
    /**
     * Y, U, V texture names, bound to units 0, 1, 2 when drawing; null while the current context
     * has none.
     */
    private int[] mTextures;
    private int mPositionHandle;
    private int mTexCoordHandle;
    /**
     * Staging buffers for the three planes, reallocated only when the frame size changes.
     */
    private ByteBuffer mYPlane;
    private ByteBuffer mUPlane;
    private ByteBuffer mVPlane;
    /**
     * Size of the last upload into the current textures; 0 means they hold no frame yet.
     */
    private int mTextureWidth;
    private int mTextureHeight;
    private final FloatBuffer mVertexBuffer = toFloatBuffer(VERTICES);
    private final FloatBuffer mTexCoordBuffer = toFloatBuffer(TEX_COORDS);
    /**
     * Set on the caller's thread by destroyShaders and read on the GL thread.
     */
    private volatile boolean mIsDestroyed;

    /**
     * Asks the view for an OpenGL ES 2.0 context, so it must run before setRenderer.
     */
    public MyRender(GLSurfaceView glSurfaceView) {
        mGLSurfaceView = glSurfaceView;
        mGLSurfaceView.setEGLContextClientVersion(2);
    }

    /**
     * Keeps a copy of the frame (width * height * 3 / 2 bytes of I420) and asks for a redraw.
     */
    public void writeSample(byte[] yuv, int width, int height) {
        if (yuv == null || width <= 0 || height <= 0) {
            return;
        }
        // I420 size: a full Y plane plus quarter-size U and V planes, e.g. 640x480 gives 307200 +
        // 2 * 76800 = 460800 bytes.
        int size = width * height * 3 / 2;
        synchronized (mFrameLock) {
            if (mFrame == null || mFrame.length != size) {
                mFrame = new byte[size];
            }
            // Copies at most size bytes, so a shorter yuv array fills only the front of mFrame.
            System.arraycopy(yuv, 0, mFrame, 0, Math.min(size, yuv.length));
            mFrameWidth = width;
            mFrameHeight = height;
            mIsNewFrame = true;
        }
        // Wakes the GL thread for onDrawFrame, which picks the frame up through mIsNewFrame.
        mGLSurfaceView.requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new surface has a new context: the old program and textures are gone.
        mProgram = 0;
        mTextures = null;
        // A zero size makes the next upload use glTexImage2D, which allocates storage in the fresh
        // textures.
        mTextureWidth = 0;
        mTextureHeight = 0;
        synchronized (mFrameLock) {
            // A frame kept from the old context is uploaded again, so the picture returns without
            // waiting for writeSample.
            mIsNewFrame = mFrame != null;
        }
        // After destroyShaders no program is built, so each draw only clears to black.
        if (!mIsDestroyed) {
            createShaders();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The viewport spans the surface and the quad spans the viewport, so the frame is
        // stretched to the view's aspect.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // mProgram is 0 before onSurfaceCreated, after a failed compile or link, and after the
        // queued deletion.
        if (mIsDestroyed || mProgram == 0) {
            return;
        }
        if (!uploadFrame()) {
            return;
        }
        GLES20.glUseProgram(mProgram);
        // Units 0, 1, 2 carry Y, U, V, matching the sampler uniforms set next.
        for (int i = 0; i < 3; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[i]);
        }
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "yTexture"), 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "uTexture"), 1);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "vTexture"), 2);
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        GLES20.glVertexAttribPointer(mPositionHandle, 2, GLES20.GL_FLOAT, false, 0, mVertexBuffer);
        GLES20.glEnableVertexAttribArray(mTexCoordHandle);
        GLES20.glVertexAttribPointer(mTexCoordHandle, 2, GLES20.GL_FLOAT, false, 0, mTexCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(mPositionHandle);
        GLES20.glDisableVertexAttribArray(mTexCoordHandle);
    }

    /**
     * Frees the program and textures on the GL thread; nothing is drawn afterwards.
     */
    public void destroyShaders() {
        // Set first, so draws that run before the queued deletion already return early.
        mIsDestroyed = true;
        // GL objects belong to the context, so they are deleted on the GL thread.
        mGLSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (mProgram != 0) {
                    GLES20.glDeleteProgram(mProgram);
                    mProgram = 0;
                }
                if (mTextures != null) {
                    GLES20.glDeleteTextures(3, mTextures, 0);
                    mTextures = null;
                }
            }
        });
        // Dropping the frame also keeps a later onSurfaceCreated from marking it for upload.
        synchronized (mFrameLock) {
            mFrame = null;
            mIsNewFrame = false;
        }
    }

    /**
     * Copies a new frame into the textures. Returns false while there is nothing to draw.
     */
    private boolean uploadFrame() {
        int width;
        int height;
        synchronized (mFrameLock) {
            if (mIsNewFrame) {
                mIsNewFrame = false;
                width = mFrameWidth;
                height = mFrameHeight;
                // Plane layout, e.g. 640x480: Y is 307200 bytes at 0, U is 320 * 240 = 76800 bytes
                // at 307200, V is 76800 bytes at 384000.
                int ySize = width * height;
                int uvSize = (width / 2) * (height / 2);
                // mVPlane is always allocated together with mUPlane at the same size, so its
                // capacity needs no check.
                if (mYPlane == null || mYPlane.capacity() != ySize || mUPlane.capacity() != uvSize) {
                    mYPlane = ByteBuffer.allocateDirect(ySize);
                    mUPlane = ByteBuffer.allocateDirect(uvSize);
                    mVPlane = ByteBuffer.allocateDirect(uvSize);
                }
                mYPlane.clear();
                // position(0) rewinds the buffer so GL reads the plane from its first byte.
                mYPlane.put(mFrame, 0, ySize).position(0);
                mUPlane.clear();
                mUPlane.put(mFrame, ySize, uvSize).position(0);
                mVPlane.clear();
                mVPlane.put(mFrame, ySize + uvSize, uvSize).position(0);
            } else {
                // No new frame: redraw what the textures hold, if anything was uploaded since this
                // context was created.
                return mTextureWidth > 0;
            }
        }
        // Chroma rows can be an odd number of bytes wide (width 322 gives 161), which the default
        // 4-byte row alignment would misread.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        // A new size needs glTexImage2D to reallocate the textures; the same size reuses them
        // through glTexSubImage2D.
        boolean isNewSize = width != mTextureWidth || height != mTextureHeight;
        uploadPlane(mTextures[0], mYPlane, width, height, isNewSize);
        uploadPlane(mTextures[1], mUPlane, width / 2, height / 2, isNewSize);
        uploadPlane(mTextures[2], mVPlane, width / 2, height / 2, isNewSize);
        mTextureWidth = width;
        mTextureHeight = height;
        return true;
    }

    private static void uploadPlane(int texture, ByteBuffer plane, int width, int height, boolean isNewSize) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        if (isNewSize) {
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                    GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, plane);
        } else {
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, width, height,
                    GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, plane);
        }
    }

    private void createShaders() {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        // A failed compile leaves mProgram at 0, so nothing is drawn on this context.
        if (vertexShader == 0 || fragmentShader == 0) {
            return;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        // The linked program keeps the compiled code, so the shaders can be flagged for deletion
        // now and are freed with the program.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            P2PLogger.e(TAG, "link program: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return;
        }
        mProgram = program;
        // Attribute locations are looked up once per program; uniform locations are looked up at
        // each draw.
        mPositionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        mTexCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");

        mTextures = new int[3];
        GLES20.glGenTextures(3, mTextures, 0);
        // Linear filtering smooths scaling to the view; CLAMP_TO_EDGE is what GLES 2.0 allows for
        // textures whose sides are not powers of two.
        for (int texture : mTextures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            P2PLogger.e(TAG, "compile shader: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    private static FloatBuffer toFloatBuffer(float[] values) {
        // 4 bytes per float in native byte order, since GL reads this memory directly.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
