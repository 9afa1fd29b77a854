/* Stand-in for EaseUI (Hyphenate's UI kit, not served here; the app's copy took a message listener in init). */
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();
    private final EaseNotifier notifier = new EaseNotifier();
    private EaseUserProfileProvider userProvider;

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    public static EaseUI getInstance() {
        return instance;
    }

    /**
     * Every call re-runs EMClient.init, which empties the chat store. EaseUI's own init returns a
     * boolean and skips any call after the first.
     */
    public void init(Context context, EMOptions options, EMMessageListener listener) {
        EMClient.getInstance().init(context, options);
        EMClient.getInstance().chatManager().addMessageListener(listener);
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProvider = provider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
