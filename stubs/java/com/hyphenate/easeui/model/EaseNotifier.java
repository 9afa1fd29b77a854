/* Stand-in for EaseUI (not served here): new-message notifier. The app posts its own notifications
 * (LinNotify), this one posts none, so there is nothing to reset. */
package com.hyphenate.easeui.model;

public class EaseNotifier {
    public void reset() {
    }
}
