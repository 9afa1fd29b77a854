/*
 * Message tab screen that pages between a chat conversation list and a system message list in a
 * ViewPager under a sliding tab bar. Its constructor goes through the FragmentInjection aspect,
 * handing it a closure that calls initState. So the tab titles, the two child fragments and their
 * list exist only once the aspect proceeds. initView then adds the children in order, chat first
 * and system second, matching tabTitles, and ties the tabs to the pager. The host can refresh chat
 * conversations and read the selected tab through the last two public methods.
 */
package com.quavovan.liaoliaobao.module.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.module.message.chat.ChatMessageFragment;
import com.quavovan.liaoliaobao.module.message.system.SystemMessageFragment;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MessageFragment extends BaseRiggerFragment {
    /**
     * Constructor-execution static part, built once in the static block and reused for the join
     * point of every instance.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.message_tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.message_viewPager)
    ViewPager viewPager;
    private ChatMessageFragment chatFragment;
    private SystemMessageFragment systemFragment;
    private ArrayList<Fragment> fragments;
    /**
     * Set in initState; its order must match the order initView adds to fragments, so index 0 is
     * the chat tab.
     */
    String[] tabTitles;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        // Factory that builds the signature and static part for this class's constructor join
        // point.
        Factory factory = new Factory("MessageFragment.java", MessageFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.message.MessageFragment", "", "", ""), 37);
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    // Construction runs through the fragment rigger aspect, which calls initState
    public MessageFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection injection = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            // initState runs only when the aspect proceeds with this closure; until then
            // tabTitles, both child fragments and the list are null.
            injection.constructProcess(new MessageConstructorClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes whatever the aspect threw up unchanged instead of wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * Static, so the instance arrives as a parameter from the closure.
     */
    static final void initState(MessageFragment fragment, JoinPoint joinPoint) {
        fragment.tabTitles = new String[]{"私聊消息", "系统消息"};
        fragment.chatFragment = new ChatMessageFragment();
        fragment.systemFragment = new SystemMessageFragment();
        fragment.fragments = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // Adds to the list on each initView call; the list itself is made once in initState.
        fragments.add(chatFragment);
        fragments.add(systemFragment);
        // With only two pages, a limit of 2 keeps both children alive while the other is shown.
        viewPager.setOffscreenPageLimit(2);
        // When the tab layout is not bound, tabs stay unwired though both fragments were already
        // added to the list.
        if (tabLayout != null) {
            tabLayout.setViewPager(viewPager, tabTitles, (FragmentActivity) activity, fragments);
        }
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {

    }

    /**
     * Only the chat list refreshes; the check covers calls made before initState has run.
     */
    public void refreshUIWithMessage() {
        if (chatFragment != null) {
            chatFragment.refresh();
        }
    }

    /**
     * Falls back to 0, the chat tab, when the tab layout is not bound; the int result is boxed to
     * Integer.
     */
    public Integer getTabIndex(){
        if(tabLayout!=null){
            return tabLayout.getCurrentTab();
        }
        return 0;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
