/*
 * Chat conversation list built on the SDK's EaseConversationListFragment. Its constructor uses the
 * same @Puppet switch as ChatFragment, with an empty initState. initView hides the title bar, adds
 * a long-press context menu to the list, and opens a chat for one-to-one conversations while
 * refusing one with the current user. Any context menu choice deletes the pressed conversation,
 * with its messages only for the delete-message item, and then refreshes the list.
 */
package com.quavovan.liaoliaobao.module.message.chat;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.jkb.fragment.rigger.annotation.Puppet;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;

import me.jessyan.autosize.utils.LogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 环信聊天消息
 */
public class ChatMessageFragment extends EaseConversationListFragment {
    /**
     * Built once in the static block and reused for each instance's constructor join point.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ChatMessageFragment.java", ChatMessageFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.message.chat.ChatMessageFragment", "", "",
                ""), 24);
    }

    // Construction goes through the fragment rigger aspect only when the class carries its annotation
    public ChatMessageFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            // Runtime-class check: only an annotated subclass takes the aspect path.
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection injection = FragmentInjection.aspectOf();
                Object[] state = {this, joinPoint};
                injection.constructProcess(new ChatMessageFragmentConstructorClosure(state).linkClosureAndJoinPoint(69648));
                // Return skips the direct call so initState runs once.
                return;
            }
            initState(this, joinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void initState(ChatMessageFragment fragment, JoinPoint joinPoint) {}

    @Override
    protected void initView() {
        // Base setup runs first; the lines below then adjust it.
        super.initView();
        LogUtils.e("chat-->");
        hideTitleBar();
        // Long-press on a row now opens the menu built in onCreateContextMenu.
        registerForContextMenu(conversationListView);
        setConversationListItemClickListener(new EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                // A conversation whose id equals the logged-in user's id would be a chat with
                // oneself, so it is refused with a short toast.
                if (conversation.conversationId().equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                    return;
                }
                // 进入聊天页面
                if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                    // Only the Chat type opens ChatActivity; other types such as GroupChat do
                    // nothing on click.
                    FragmentNavigator.showChatActivity(getActivity(),conversation.conversationId());
                }
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Inflates the same delete menu for every long-pressed row.
        getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Defaults to false, so any item other than delete_message removes the conversation but
        // keeps its messages.
        boolean deleteMessage = false;
        if(item.getItemId() == R.id.delete_message) {
            deleteMessage = true;
        }else if(item.getItemId() == R.id.delete_conversation) {
            deleteMessage = false;
        }
        // The menu info's position maps the long-pressed row back to its conversation in the list.
        EMConversation tobeDeleteCons = conversationListView.getItem(((AdapterView.AdapterContextMenuInfo)item.getMenuInfo()).position);
        // With no conversation at that row, the selection still counts as handled and nothing is
        // deleted.
        if(tobeDeleteCons == null){
            return true;
        }
        if(tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat){
            // Group conversations are first removed from the at-message helper by conversation id.
            EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
        }
        try {
            // delete conversation
            EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), deleteMessage);
            // The ding helper's data for the conversation is cleared only when its messages are
            // deleted too.
            if(deleteMessage){
                EaseDingMessageHelper.get().delete(tobeDeleteCons);
            }
        } catch (Exception e) {
            // Failures are printed, not rethrown, so the refresh below still runs.
            e.printStackTrace();
        }
        // Reloads the list whether or not the delete succeeded.
        refresh();
        // True marks the menu selection as consumed.
        return true;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
