/* Stand-in for JPush (not served here): a custom (pass-through) message (the app reads none of its data). */
package cn.jpush.android.api;

public class CustomMessage {
}
