// Stand-in for the WlMedia player library, which no registry serves: only the members this app calls.
package com.ywl5320.wlmedia.enums;

/**
 * Where the media comes from; NORMAL is a file path or URL given to setSource.
 */
public enum WlSourceType {
    NORMAL
}
