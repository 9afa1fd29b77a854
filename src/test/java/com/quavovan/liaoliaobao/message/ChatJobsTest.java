/*
 * Robolectric tests of the message tab's conversation list and of the chat screen. Each test
 * starts its own `AppRun`, registers two gender-2 users through `MessageRun` over HTTP, and has
 * the peer send a message from its own chat login before the user logs in through the UI. The
 * checks cover list rows, the opened chat intent, deleting from the context menu, sending a reply
 * that reaches the peer, and backing out of a lone chat activity.
 */
package com.quavovan.liaoliaobao.message;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.user.LoginBean;
import com.quavovan.liaoliaobao.module.index.MainActivity;
import com.quavovan.liaoliaobao.module.message.chat.ChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static com.quavovan.liaoliaobao.message.MessageRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** M1 conversations, M2 chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private AppRun app;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void conversationsListTapOpensChatLongPressDeletes() throws Exception {
        app = new AppRun().start();
        LoginBean a = register(app, "13800000011", "Alice", 2), b = register(app, "13800000012", "Bella", 2);
        // Sent before Alice logs in, so the message is already waiting when her conversation list
        // loads.
        chatFrom(b, "Bella", a, "在吗");
        login(app, "13800000011");
        EaseConversationList list = conversations(app);
        assertEquals(1, list.getCount());
        // Each row's texts are the nickname, the last message and the unread count 1, one per
        // line.
        assertEquals("Bella\n在吗\n1\n", texts(list.getChildAt(0)));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent chat = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the peer's chat id.
        assertEquals(b.getEasemob_id(), chat.getStringExtra("userId"));

        // A long press opens an `AlertDialog` whose first item deletes the conversation; after
        // idling, both the list and the chat SDK's conversations are empty.
        assertTrue(list.showContextMenuForChild(list.getChildAt(0)));
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("删除会话和消息", ((MenuItem) menu.getAdapter().getItem(0)).getTitle());
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        AppRun.idle();
        assertEquals(0, list.getCount());
        assertTrue(EMClient.getInstance().chatManager().getAllConversations().isEmpty());
    }

    @Test
    public void chatShowsPeerFromChatUserAndTextReachesPeerBackStartsMain() throws Exception {
        app = new AppRun().start();
        LoginBean a = register(app, "13800000021", "Alice", 2), b = register(app, "13800000022", "Bella", 2);
        chatFrom(b, "Bella", a, "在吗");
        login(app, "13800000021");
        EaseConversationList list = conversations(app);
        // The avatar comes from the `avatar` attribute that `chatFrom` put on the message:
        // `ossBaseUrl` followed by `Bella.png`.
        assertEquals(BaseUrlConfig.ossBaseUrl + "Bella.png", EaseUI.getInstance().getUserProfileProvider().getUser(b.getEasemob_id()).getAvatar());
        list.performItemClick(list.getChildAt(0), 0, 0);

        // Builds the `ChatActivity` from the intent the list tap started, because Robolectric does
        // not launch it on its own.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(app.activity).getNextStartedActivity()).setup().get();
        View screen = chat.findViewById(R.id.container);
        // "Bella\n在吗\n" is 9 characters: 5 letters, a newline, 2 characters and a newline; only
        // that prefix is checked.
        assertEquals("Bella\n在吗\n", texts(screen).substring(0, 9));
        find(screen, EditText.class).setText("你好");
        // The first `EditText` and the first `Button` under the container are used as the input
        // box and the send button.
        find(screen, Button.class).performClick();
        AppRun.idle();
        assertTrue(texts(screen).startsWith("Bella\n在吗\n你好\n"));
        EMMessage[] got = new EMMessage[1];
        // `on` switches the chat login to Bella to read her conversation with Alice; the array
        // lets the lambda hand the message back.
        on(b, () -> got[0] = EMClient.getInstance().chatManager().getConversation(a.getEasemob_id(), EMConversation.EMConversationType.Chat, false).getLastMessage());
        assertEquals("你好", ((EMTextMessageBody) got[0].getBody()).getMessage());
        // The sent message carries the sender's nickname as an attribute.
        assertEquals("Alice", got[0].getStringAttribute("nickName"));

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 1;
        // Fakes a task holding only this activity, so pressing back finishes the chat and starts
        // `MainActivity`.
        shadowOf((ActivityManager) chat.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }
}
