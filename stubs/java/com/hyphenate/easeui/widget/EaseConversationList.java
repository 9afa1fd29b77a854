/* Stand-in for EaseUI (not served here): list of conversations with name, avatar, last message and
 * unread count; rows are built in code. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationList extends ListView {
    private final List<EMConversation> items = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return row(items.get(position));
        }
    };

    public EaseConversationList(Context context) {
        super(context);
        setAdapter(adapter);
    }

    public void setConversations(List<EMConversation> conversations) {
        items.clear();
        items.addAll(conversations);
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    private View row(EMConversation c) {
        Context ctx = getContext();
        int pad = dp(10);
        LinearLayout row = new LinearLayout(ctx);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        EaseUser user = userOf(c.conversationId());
        ImageView avatar = new ImageView(ctx);
        row.addView(avatar, new LinearLayout.LayoutParams(dp(44), dp(44)));
        if (user.getAvatar() != null) Glide.with(ctx).load(user.getAvatar()).into(avatar);
        LinearLayout texts = new LinearLayout(ctx);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        TextView name = new TextView(ctx);
        name.setTextSize(16);
        name.setTextColor(Color.BLACK);
        name.setText(user.getNickname() != null ? user.getNickname() : c.conversationId());
        TextView last = new TextView(ctx);
        last.setSingleLine(true);
        last.setText(preview(c.getLastMessage()));
        texts.addView(name);
        texts.addView(last);
        row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        int unread = c.getUnreadMsgCount();
        if (unread > 0) {
            TextView badge = new TextView(ctx);
            badge.setTextColor(Color.WHITE);
            badge.setBackgroundColor(Color.RED);
            badge.setPadding(dp(6), 0, dp(6), 0);
            badge.setText(unread > 99 ? "99+" : String.valueOf(unread));
            row.addView(badge);
        }
        return row;
    }

    /** Profile from the app's provider, or a bare user. */
    public static EaseUser userOf(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider == null ? null : provider.getUser(username);
        return user != null ? user : new EaseUser(username);
    }

    /**
     * A message that is not text shows its enum type name in brackets, for example [IMAGE].
     * EaseUI's message digest shows a localized label instead.
     */
    public static String preview(EMMessage m) {
        if (m == null) return "";
        return m.getType() == EMMessage.Type.TXT ? ((EMTextMessageBody) m.getBody()).getMessage() : "[" + m.getType() + "]";
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
