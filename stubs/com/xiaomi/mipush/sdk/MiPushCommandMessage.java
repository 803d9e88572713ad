// Stand-in for the Xiaomi push SDK, which no registry serves: only the members this app calls.
package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * The result of a command the app sent to the push service, e.g. "register".
 */
public class MiPushCommandMessage {

    private String command;
    private long resultCode;
    private String reason;
    private List<String> commandArguments;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public void setResultCode(long resultCode) {
        this.resultCode = resultCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public void setCommandArguments(List<String> commandArguments) {
        this.commandArguments = commandArguments;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", resultCode=" + resultCode
                + ", reason=" + reason + ", commandArguments=" + commandArguments + "}";
    }
}
