// Stand-in for the HeyTap push SDK, which no registry serves: only the members this app calls.
package com.heytap.mcssdk.mode;

/**
 * The answer to a command the app sent to the push service.
 */
public class CommandMessage {

    private final int mCommand;
    private final int mResponseCode;
    private final String mContent;

    public CommandMessage(int command, int responseCode, String content) {
        mCommand = command;
        mResponseCode = responseCode;
        mContent = content;
    }

    @Override
    public String toString() {
        return "CommandMessage{command=" + mCommand + ", responseCode=" + mResponseCode
                + ", content=" + mContent + "}";
    }
}
