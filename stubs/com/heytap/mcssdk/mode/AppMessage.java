// Stand-in for the HeyTap push SDK, which no registry serves: only the members this app calls.
package com.heytap.mcssdk.mode;

/**
 * A message pushed to the app.
 */
public class AppMessage {

    private final String mTitle;
    private final String mContent;

    public AppMessage(String title, String content) {
        mTitle = title;
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }

    @Override
    public String toString() {
        return "AppMessage{title=" + mTitle + ", content=" + mContent + "}";
    }
}
