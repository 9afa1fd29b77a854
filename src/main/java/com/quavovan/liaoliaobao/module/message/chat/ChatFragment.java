/*
 * Chat screen fragment built on the chat SDK's EaseChatFragment, implementing its helper hooks as
 * no-ops. Its constructor and onDestroy each make a join point. If the runtime class carries
 * @Puppet, the body runs through FragmentInjection via a closure; otherwise it is called directly.
 * The constructor body initState is empty, and the destroy body only calls super.onDestroy. The
 * hooks return defaults: false from the two boolean ones and null from the row provider.
 */
package com.quavovan.liaoliaobao.module.message.chat;

import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.jkb.fragment.rigger.annotation.Puppet;
import com.jkb.fragment.rigger.aop.FragmentInjection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {
    /**
     * Static parts are built once in the class initializer and reused for every join point.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;
    private static JoinPoint.StaticPart onDestroyStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ChatFragment.java", ChatFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.message.chat.ChatFragment", "", "", ""), 10);
        onDestroyStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "com.quavovan.liaoliaobao.module.message.chat.ChatFragment", "", "",
                "", "void"), 15);
    }

    // Construction goes through the fragment rigger aspect only when the class carries its annotation
    public ChatFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            // Uses getClass(), the runtime class, so an annotated subclass switches to the aspect
            // path.
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection injection = FragmentInjection.aspectOf();
                Object[] state = {this, joinPoint};
                injection.constructProcess(new ChatFragmentConstructorClosure(state).linkClosureAndJoinPoint(69648));
                // Returns so the direct call below does not run the body a second time.
                return;
            }
            // Direct path: the same body the closure would run, without the aspect.
            initState(this, joinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Empty; both constructor paths end here, so neither sets any state.
     */
    static final void initState(ChatFragment fragment, JoinPoint joinPoint) {}

    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {

    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    /**
     * Returning false reports the bubble click as not consumed by this helper.
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    /**
     * Returning false reports the extend-menu click as not consumed here.
     */
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // Returns null, supplying no custom chat row provider.
        return null;
    }

    /**
     * Shared destroy body for both paths in onDestroy.
     */
    static final void onDestroyBody(ChatFragment fragment, JoinPoint joinPoint) {
        fragment.callSuperOnDestroy();
    }

    // Destruction goes through the fragment rigger aspect only when the class carries its annotation
    @Override
    public void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyStaticPart, this, this);
            // The same annotation switch as the constructor; exactly one branch reaches the
            // destroy body.
            if (getClass().isAnnotationPresent(Puppet.class)) {
                FragmentInjection injection = FragmentInjection.aspectOf();
                Object[] state = {this, joinPoint};
                injection.onDestroyProcess(new ChatFragmentDestroyClosure(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroyBody(this, joinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bridge so the static onDestroyBody can call the superclass onDestroy.
     */
    private void callSuperOnDestroy() {
        super.onDestroy();
    }
}
