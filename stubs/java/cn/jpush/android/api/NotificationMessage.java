/* Stand-in for JPush (not served here): an arrived notification (the app reads none of its data). */
package cn.jpush.android.api;

public class NotificationMessage {
}
