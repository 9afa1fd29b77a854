/* Stand-in for the Hyphenate chat SDK (not served here): groups (the stand-in has none). */
package com.hyphenate.chat;

public class EMGroupManager {
    /** No group is ever created here, so there is nothing to load. */
    public void loadAllGroups() {
    }
}
