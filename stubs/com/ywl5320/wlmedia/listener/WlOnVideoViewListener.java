// Stand-in for the WlMedia player library, which no registry serves: only the members this app calls.
package com.ywl5320.wlmedia.listener;

/**
 * Events of the video view: its surface and the user's gestures on it.
 */
public interface WlOnVideoViewListener {
    /**
     * The surface is ready; the player can be prepared.
     */
    void initSuccess();

    void onSurfaceChange(int width, int height);

    void onSingleClick();

    void onDoubleClick();

    /**
     * Vertical drag on the left half; rate is the distance as a share of the view height,
     * direction 1 up and -1 down.
     */
    void moveLeft(double rate, int direction);

    /**
     * Vertical drag on the right half, as moveLeft.
     */
    void moveRight(double rate, int direction);

    /**
     * Horizontal drag; rate is the distance as a share of the view width, direction 1 right and
     * -1 left.
     */
    void moveX(double rate, int direction);
}
