// Stand-in for the WlMedia player library, which no registry serves: only the members this app calls.
package com.ywl5320.wlmedia.enums;

/**
 * Why playback ended.
 */
public enum WlComplete {
    /** The end of the media was reached. */
    EOF,
    /** next() replaced the media while it was playing. */
    NEXT
}
