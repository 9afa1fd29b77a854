/* Stand-in for EaseUI (not served here): a one-to-one text chat screen, views built in code.
 * Arguments: "userId" (peer), "nickName" and "avatar" (the sender's, attached to each sent message). */
package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {
    protected String toChatUsername;
    protected EMConversation conversation;
    protected ListView messageList;
    protected EditText input;
    private ArrayAdapter<EMMessage> adapter;

    /**
     * No setter exists and nothing here calls this helper. EaseUI's fragment takes one through
     * setChatFragmentHelper.
     */
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toChatUsername = getArguments().getString("userId");
        EaseUser peer = EaseConversationList.userOf(toChatUsername);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setPadding(0, 24, 0, 24);
        title.setText(peer.getNickname() != null ? peer.getNickname() : toChatUsername);
        messageList = new ListView(getContext());
        adapter = new ArrayAdapter<EMMessage>(getContext(), 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EMMessage m = getItem(position);
                boolean mine = m.getFrom() != null && m.getFrom().equals(EMClient.getInstance().getCurrentUser());
                TextView row = new TextView(getContext());
                row.setPadding(24, 12, 24, 12);
                row.setTextColor(Color.BLACK);
                row.setGravity(mine ? Gravity.END : Gravity.START);
                row.setText(EaseConversationList.preview(m));
                return row;
            }
        };
        messageList.setAdapter(adapter);
        LinearLayout bar = new LinearLayout(getContext());
        input = new EditText(getContext());
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage(input.getText().toString());
            }
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        root.addView(title);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        refreshMessages();
    }

    @Override
    public void onPause() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onPause();
    }

    protected void sendTextMessage(String content) {
        if (content.trim().isEmpty()) return;
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        // The nickname and avatar attributes come straight from the fragment arguments. EaseUI's
        // fragment instead lets the helper's onSetMessageAttributes set attributes on each message
        // before sending.
        message.setAttribute("nickName", getArguments().getString("nickName"));
        message.setAttribute("avatar", getArguments().getString("avatar"));
        EMClient.getInstance().chatManager().sendMessage(message);
        input.setText("");
    }

    private void refreshMessages() {
        if (conversation == null) return;
        conversation.markAllMessagesAsRead();
        adapter.clear();
        adapter.addAll(conversation.getAllMessages());
        messageList.setSelection(adapter.getCount() - 1);
    }

    public void onBackPressed() {
        getActivity().finish();
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        refreshMessages();
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        refreshMessages();
    }
}
