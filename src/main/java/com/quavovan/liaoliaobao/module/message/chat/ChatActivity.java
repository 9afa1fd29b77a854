/*
 * Hosts one chat screen. It reads the peer id from the launching intent and places a ChatFragment
 * in the container. Its constructor, back press and destroy all go through aspect processing. Each
 * wrapped method builds an AspectJ join point from a static part made once in the class
 * initializer, packs the activity and join point into a closure, and hands that to an aspect that
 * runs the matching static body. Destruction passes through two layers, ActivityInjection then
 * SwipeInjection, before super.onDestroy and the AppManager removal run.
 */
package com.quavovan.liaoliaobao.module.message.chat;

import android.content.Intent;

import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.util.EasyUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jkb.fragment.rigger.aop.ActivityInjection;
import com.jkb.fragment.swiper.aop.SwipeInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.module.index.MainActivity;
import com.quavovan.liaoliaobao.utils.FragmentUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//聊天界面

public class ChatActivity extends BaseActivity {
    /**
     * The three static parts are built once in the static block and shared by every instance's
     * join points.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;
    private static JoinPoint.StaticPart onBackPressedStaticPart = null;
    private static JoinPoint.StaticPart onDestroyStaticPart = null;
    /**
     * Peer id taken from the intent's "userId" extra in handIntent; null when that key is absent.
     */
    String chatUsername;
    /**
     * Created in initView; onBackPressedBody relies on it being set by then.
     */
    private EaseChatFragment chatFragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.message.chat.ChatActivity", "", "", ""), 20);
        onBackPressedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.quavovan.liaoliaobao.module.message.chat.ChatActivity", "",
                "", "", "void"), 56);
        onDestroyStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.quavovan.liaoliaobao.module.message.chat.ChatActivity", "", "",
                "", "void"), 78);
    }

    // Construction runs through the activity rigger aspect, which calls initState
    public ChatActivity() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            ActivityInjection injection = ActivityInjection.aspectOf();
            Object[] state = {this, joinPoint};
            injection.constructProcess(new ChatActivityConstructorClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Empty body the constructor closure proceeds to; this activity has no fields to set up at
     * construction.
     */
    static final void initState(ChatActivity activity, JoinPoint joinPoint) {}

    @Override
    public void handIntent() {
        super.handIntent();
        // Requires the launching intent to carry an extras bundle, since getExtras() is read
        // without a check.
        chatUsername = getIntent().getExtras().getString("userId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .statusBarDarkFont(true,0.2f)
                .init();
        // Registered with AppManager here, and onDestroyBody later calls finishActivity on it.
        AppManager.getAppManager().addActivity(this);
        // Field typed as the library's EaseChatFragment but filled with this app's ChatFragment
        // subclass.
        chatFragment = new ChatFragment();
        //pass parameters to chat fragment
        chatFragment.setArguments(getIntent().getExtras());
        // Places the fragment into the R.id.container view of activity_chat.
        FragmentUtil.replaceFragment(getSupportFragmentManager(),R.id.container,chatFragment);
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    /**
     * Static body the back-press closure proceeds to, with the activity passed in explicitly.
     */
    static final void onBackPressedBody(ChatActivity activity, JoinPoint joinPoint) {
        // Lets the chat fragment react to back first.
        activity.chatFragment.onBackPressed();
        // If the library reports this as the only activity, MainActivity is started so the user
        // lands on the main screen after leaving the chat.
        if (EasyUtils.isSingleActivity(activity)) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }
    }

    // Back presses run through the activity rigger aspect, which calls onBackPressedBody
    @Override
    public void onBackPressed() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onBackPressedStaticPart, this, this);
            ActivityInjection injection = ActivityInjection.aspectOf();
            Object[] state = {this, joinPoint};
            injection.onBackPressedProcess(new ChatActivityBackPressedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public String getToChatUsername(){
        return chatUsername;
    }

    /**
     * Only forwards to super, whose FragmentActivity handling passes results on to the hosted
     * fragments.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    static final void onDestroyBody(ChatActivity activity, JoinPoint joinPoint) {
        // Goes through a private helper because a static method cannot call super.
        activity.callSuperOnDestroy();
        // AppManager forgets this activity only after the framework teardown has run.
        AppManager.getAppManager().finishActivity(activity);
    }

    // Passes the destroy call on through the swipe aspect, which calls onDestroyBody
    static final void onDestroySwipe(ChatActivity activity, JoinPoint joinPoint) {
        try {
            SwipeInjection injection = SwipeInjection.aspectOf();
            Object[] state = {activity, joinPoint};
            // Reuses the join point from onDestroy, so both aspects see the same destroy call.
            injection.onDestroyProcess(new ChatActivityDestroyClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Destruction runs through the activity rigger aspect, which calls onDestroySwipe
    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyStaticPart, this, this);
            ActivityInjection injection = ActivityInjection.aspectOf();
            Object[] state = {this, joinPoint};
            injection.onDestroyProcess(new ChatActivityDestroySwipeClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bridge that lets the static onDestroyBody reach the superclass method.
     */
    private void callSuperOnDestroy() {
        super.onDestroy();
    }
}
