// Stand-in for the HeyTap push SDK, which no registry serves: only the members this app calls.
package com.heytap.mcssdk.mode;

/**
 * A data (pass-through) message pushed to the app.
 */
public class SptDataMessage {

    private final String mContent;

    public SptDataMessage(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }

    @Override
    public String toString() {
        return "SptDataMessage{content=" + mContent + "}";
    }
}
