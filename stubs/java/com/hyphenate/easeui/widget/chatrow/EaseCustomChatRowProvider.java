/* Stand-in for EaseUI (not served here): provider of custom chat rows (the app supplies none). */
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
