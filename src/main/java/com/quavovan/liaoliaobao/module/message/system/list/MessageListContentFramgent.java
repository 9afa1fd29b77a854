/*
 * Container fragment for one category of system messages. Its constructor runs through Rigger's
 * FragmentInjection aspect, and handIntent reads the title code and type from the arguments
 * bundle. initView then sets the toolbar text from the title code and shows a MessageListFragment
 * with the same type and title inside fl_content_layout.
 */
package com.quavovan.liaoliaobao.module.message.system.list;

import android.os.Bundle;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.enumbean.MessageTitleEnum;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 消息列表
 */

public class MessageListContentFramgent extends BaseRiggerFragment {

    /**
     * Constructor-execution join point, built once in the static initializer before any instance
     * is constructed.
     */
    private static JoinPoint.StaticPart constructorJoinPoint = null;

    private String title, type;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new
                Factory("MessageListContentFramgent.java", MessageListContentFramgent.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.message.system.list.MessageListContentFramgent", "", "", ""), 16);
    }

    // 构造过程交给 Rigger 的切面处理
    public MessageListContentFramgent() {
        try {
            // Construction is handed to the aspect as a closure holding this instance and the join
            // point; any Throwable from it leaves through rethrow unchanged.
            JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] args = new Object[]{this, joinPoint};
            aspect.constructProcess(new MessageListContentClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_message_list;
    }

    @Override
    public void handIntent(Bundle bundle) {
        super.handIntent(bundle);
        // An absent key gives null here; when passed on, MessageListFragment's getString defaults
        // replace the null.
        title = bundle.getString("title");
        type = bundle.getString("type");
    }

    @Override
    public void initView() {
        // The toolbar text is whatever getMsgByCode maps the title code to; the child list then
        // fills fl_content_layout.
        initToolbar(MessageTitleEnum.getMsgByCode(title), true, false, null);
        Rigger.getRigger(this).showFragment(MessageListFragment.newInstance(type,title), R.id.fl_content_layout, true);
    }

    /**
     * Empty body, run by MessageListContentClosure when the aspect proceeds.
     */
    static final void onConstructed(MessageListContentFramgent framgent, JoinPoint joinPoint) {
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable escapes without
     * a throws clause; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
