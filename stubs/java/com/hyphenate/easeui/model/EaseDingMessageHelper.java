/* Stand-in for EaseUI (not served here): group "ding" read receipts. The stand-in sends no ding
 * messages, so there are no acks to record or delete. */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper instance = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return instance;
    }

    public void handleAckMessage(EMMessage message) {
    }

    public void delete(EMConversation conversation) {
    }
}
