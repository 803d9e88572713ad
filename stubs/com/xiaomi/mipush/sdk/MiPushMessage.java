// Stand-in for the Xiaomi push SDK, which no registry serves: only the members this app calls.
package com.xiaomi.mipush.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A pushed message. toString() gives its fields as a JSON object.
 */
public class MiPushMessage {

    private String content;
    private String description;
    private String title;
    private String alias;
    private String topic;
    private String userAccount;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    @Override
    public String toString() {
        // Unlike the Xiaomi SDK, whose toString lists more fields, such as the message id, as
        // key={value} pairs, this gives JSON. Null fields are dropped there, since JSONObject.put
        // removes a key given null.
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            json.put("description", description);
            json.put("title", title);
            json.put("alias", alias);
            json.put("topic", topic);
            json.put("user_account", userAccount);
        } catch (JSONException ignored) {
            // put only fails for non-finite numbers.
        }
        return json.toString();
    }
}
