/* Stand-in for the Hyphenate chat SDK (not served here): connection state callback. */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
