/* Stand-in for the Hyphenate chat SDK (not served here): a chat message with string attributes. */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD}

    private final Type type;
    private final EMMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();
    String from, to;
    long msgTime;
    boolean unread;

    private EMMessage(Type type, EMMessageBody body, String to) {
        this.type = type;
        this.body = body;
        this.to = to;
        this.msgTime = System.currentTimeMillis();
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), to);
    }

    /** The copy that lands in the recipient's store, unread. */
    EMMessage received() {
        EMMessage m = new EMMessage(type, body, to);
        m.from = from;
        m.msgTime = msgTime;
        m.unread = true;
        m.attributes.putAll(attributes);
        return m;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    /** Null when the attribute is absent. */
    public String getStringAttribute(String key) {
        // The SDK's one-argument getStringAttribute throws HyphenateException for a missing key,
        // where this one returns null.
        return attributes.get(key);
    }

    @Override
    public String toString() {
        return "EMMessage{" + type + " from=" + from + " to=" + to + " attrs=" + attributes + "}";
    }
}
