/* Stand-in for EaseUI (not served here): groups holding an unread @-me message. The stand-in has no
 * group chat, so no group is ever recorded and there is nothing to remove. */
package com.hyphenate.easeui.model;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return instance;
    }

    public void removeAtMeGroup(String groupId) {
    }
}
