/* Stand-in for the Hyphenate chat SDK (not served here): SDK options (none are read; the app passes null). */
package com.hyphenate.chat;

public class EMOptions {
}
