/*
 * Turns incoming chat and command messages into notifications and stored unread flags. Chat
 * messages first refresh any MessageFragment in MainActivity. They get no notification when that
 * fragment is visible on tab 0 or when ChatActivity is in front; otherwise each message opens
 * ChatActivity for its sender. Command messages carry JSON whose flag picks a preference key to
 * set and a notification title.
 */
package com.quavovan.liaoliaobao.receiver;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.prefs.SpUtils;
import com.quavovan.liaoliaobao.app.App;
import com.quavovan.liaoliaobao.bean.EMCmdMessageBean;
import com.quavovan.liaoliaobao.bean.lite.ChatUser;
import com.quavovan.liaoliaobao.constant.AppConstants;
import com.quavovan.liaoliaobao.module.index.MainActivity;
import com.quavovan.liaoliaobao.module.message.MessageFragment;
import com.quavovan.liaoliaobao.module.message.chat.ChatActivity;
import com.quavovan.liaoliaobao.utils.LinNotify;

import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

public class ChatMessageListener implements EMMessageListener {

    /**
     * Any failure here, such as a null current activity or a sender id that is not an int, is
     * caught below and only printed, so the remaining messages get no notification.
     */
    public void onMessageReceived(List<EMMessage> messages) {
        LogUtils.d("测试收到消息传消息：" + messages.toString());
        //收到消息
        try {
            // The activity in front decides whether the whole batch is notified.
            Activity activity = AppManager.getAppManager().currentActivity();
            LogUtils.e("activity-->" + activity.getClass().getName());
            //消息列表界面
            if (activity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) activity;
                List<Fragment> fragments = mainActivity.getSupportFragmentManager().getFragments();
                if (fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        LogUtils.e("fragment-->" + fragment.getClass().getName());
                        if (fragment instanceof MessageFragment) {
                            ((MessageFragment) fragment).refreshUIWithMessage();
                            //如果当前消息tab处于显示状态不推送通知栏
                            if (fragment.isVisible() && ((MessageFragment) fragment).getTabIndex() == 0) {
                                return;
                            }
                        }
                    }
                }
            }
            //会话界面
            else if (activity instanceof ChatActivity) {
                // An open conversation screen gets neither a refresh nor a notification.
                return;
            }

            for (EMMessage message : messages) {
                String userName = "";
                String avatar = "";

                if (!TextUtils.isEmpty(message.getStringAttribute("nickName"))) {
                    userName = message.getStringAttribute("nickName");
                }
                if (!TextUtils.isEmpty(message.getStringAttribute("avatar"))) {
                    avatar = message.getStringAttribute("avatar");
                }
                // A ChatUser is built only when both nickname and avatar are present, and the
                // sender id must parse as an int.
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(avatar)) {
                    new ChatUser(Integer.parseInt(message.getFrom()), userName, avatar);
                }
                // Tapping the notification opens ChatActivity with the sender id as the userId
                // extra.
                Intent intent = new Intent(App.getInstance(), ChatActivity.class);
                intent.putExtra("userId", message.getFrom());
                //显示通知栏
                LinNotify.showMuch(App.getInstance(), userName, inputText(message, userName, message.getType()), intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        LogUtils.d("测试透传消息：" + messages.toString());
        // Each command message is handled on its own, and its action string must be JSON matching
        // EMCmdMessageBean.
        for (int i = 0; i < messages.size(); i++) {
            //透传消息
            EMCmdMessageBody cmdMsg = (EMCmdMessageBody) messages.get(i).getBody();
            String action = cmdMsg.action();//获取自定义action
            Gson gson = new Gson();
            EMCmdMessageBean cmdMessage = gson.fromJson(action, EMCmdMessageBean.class);
            // Flags 1, 2 and 7 set NOTICE_RETURN, and 3 and 4 share NOTICE_APPLY_LOOK. 5 and 6
            // have their own keys. Any other flag sets nothing and shows nothing.
            switch (cmdMessage.flag) {
                case 1:
                    SpUtils.saveInt(AppConstants.NOTICE_RETURN, 1);
                    LinNotify.showMuch(App.getInstance(), " 收益提醒", cmdMessage.msg, null);
                    break;
                case 2:
                    SpUtils.saveInt(AppConstants.NOTICE_RETURN, 1);
                    LinNotify.showMuch(App.getInstance(), " 收益提醒", cmdMessage.msg, null);
                    break;
                case 3:
                case 4:
                    SpUtils.saveInt(AppConstants.NOTICE_APPLY_LOOK, 1);
                    LinNotify.showMuch(App.getInstance(), " 申请查看", cmdMessage.msg, null);
                    break;
                case 5:
                    SpUtils.saveInt(AppConstants.REGISTER_MEETING, 1);
                    LinNotify.showMuch(App.getInstance(), " 约会报名", cmdMessage.msg, null);
                    break;
                case 6:
                    SpUtils.saveInt(AppConstants.NOTICE_RADIO, 1);
                    LinNotify.showMuch(App.getInstance(), " 约会广播", cmdMessage.msg, null);
                    break;
                case 7:
                    SpUtils.saveInt(AppConstants.NOTICE_RETURN, 1);
                    LinNotify.showMuch(App.getInstance(), " 收益提醒", cmdMessage.msg, null);
                    break;
            }
        }
        // 处理钉消息的回执
        for (EMMessage msg : messages) {
            EaseDingMessageHelper.get().handleAckMessage(msg);
        }

    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        // Read receipts are only logged; the delivery, recall and change callbacks do nothing.
        LogUtils.d("测试aihduhausdhiasd");
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object object) {

    }

    /**
     * The notification body is the message text for text and any unlisted type. Otherwise it is a
     * placeholder after the sender name; for example, userName X with IMAGE gives "X发来[1条] [图片]".
     */
    public String inputText(EMMessage message, String userName, EMMessage.Type type) {
        String inputText = "";
        switch (type) {
            default:
                inputText = ((EMTextMessageBody) message.getBody()).getMessage();
                break;
            case VOICE:
                inputText = userName + "发来[1条] [语音]";
                break;
            case IMAGE:
                inputText = userName + "发来[1条] [图片]";
                break;
            case LOCATION:
                inputText = userName + "发来[1条] [定位]";
                break;
            case VIDEO:
                inputText = userName + "发来[1条] [视频]";
                break;
            case FILE:
                inputText = userName + "发来[1条] [文件]";
                break;
        }
        return inputText;
    }

}
