// Stand-in for the vivo push SDK, which no registry serves: only the members this app calls.
package com.vivo.push.model;

/**
 * A notification shown by the push service.
 */
public class UPSNotificationMessage {

    private final String mTitle;
    private final String mContent;

    public UPSNotificationMessage(String title, String content) {
        mTitle = title;
        mContent = content;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{title=" + mTitle + ", content=" + mContent + "}";
    }
}
