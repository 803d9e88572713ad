// Stand-in for the WlMedia player library, which no registry serves: only the members this app calls.
package com.ywl5320.wlmedia.enums;

/**
 * Decoder choice; the stand-in decodes nothing, so it is only stored.
 */
public enum WlCodecType {
    CODEC_SOFT
}
