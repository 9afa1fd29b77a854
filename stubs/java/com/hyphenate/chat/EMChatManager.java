/* Stand-in for the Hyphenate chat SDK (not served here): conversations kept in memory per account;
 * a message sent to another account of this process lands in that account's store and reaches the
 * listeners' onMessageReceived once that account is logged in. */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    /** Messages that arrived for an account and are not yet handed to the listeners. */
    private final Map<String, List<EMMessage>> inbox = new HashMap<>();

    private Map<String, EMConversation> store(String user) {
        Map<String, EMConversation> s = stores.get(user);
        if (s == null) stores.put(user, s = new HashMap<>());
        return s;
    }

    private static String me() {
        return EMClient.getInstance().getCurrentUser();
    }

    /** The store lives in memory for the whole process, so it is already loaded. */
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return me() == null ? new HashMap<String, EMConversation>() : new HashMap<>(store(me()));
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        if (me() == null) return null;
        EMConversation c = store(me()).get(id);
        if (c == null && createIfNotExists) store(me()).put(id, c = new EMConversation(id, type));
        return c;
    }

    /** Messages live only in this store, so they go with the conversation either way. */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return me() != null && store(me()).remove(id) != null;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(final EMMessage message) {
        final String from = me();
        synchronized (this) {
            message.from = from;
            conversation(from, message.to).add(message);
            if (!message.to.equals(from)) {
                EMMessage received = message.received();
                conversation(message.to, from).add(received);
                if (!inbox.containsKey(message.to)) inbox.put(message.to, new ArrayList<EMMessage>());
                inbox.get(message.to).add(received);
            }
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener l : listeners) l.onMessageChanged(message, null);
            }
        });
    }

    /** Hands what arrived for the logged-in account to the listeners, on the main thread after the caller. */
    void deliver() {
        final List<EMMessage> arrived;
        synchronized (this) {
            arrived = me() == null ? null : inbox.remove(me());
        }
        if (arrived == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener l : listeners) l.onMessageReceived(arrived);
            }
        });
    }

    private EMConversation conversation(String owner, String peer) {
        EMConversation c = store(owner).get(peer);
        if (c == null) store(owner).put(peer, c = new EMConversation(peer, EMConversation.EMConversationType.Chat));
        return c;
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
