/*
 * Shows a settings screen of six check boxes, each of which pops a long toast with its new checked
 * state when toggled. The base fragment takes the layout from getLayoutId and sets up the toolbar
 * through initView. The matching view binding fills the fields and routes every toggle to
 * onCheckedChanged. Construction runs through FragmentInjection, using a join-point description
 * built once when the class loads.
 */
package com.quavovan.liaoliaobao.module.user.setting.push_message;

import android.support.v4.widget.NestedScrollView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.utils.ToastUtils;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PushMessageFragment extends BaseRiggerFragment {
    /**
     * Set once by initJoinPoints in the static block, before any instance can exist, and shared by
     * every constructor call.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;
    @BindView(R.id.cbx_chat)
    CheckBox cbxChat;
    @BindView(R.id.cbx_broadcast)
    CheckBox cbxBroadcast;
    @BindView(R.id.cbx_dynamic)
    CheckBox cbxDynamic;
    @BindView(R.id.cbx_stealth)
    CheckBox cbxStealth;
    @BindView(R.id.cbx_request)
    CheckBox cbxRequest;
    @BindView(R.id.cbx_code)
    CheckBox cbxCode;

    @BindView(R.id.scrollview_detail)
    NestedScrollView scrollviewDetail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PushMessageFragment.java", PushMessageFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1",
                        "com.quavovan.liaoliaobao.module.user.setting.push_message.PushMessageFragment", "", "", ""), 20);
    }

    // Construction is routed through the fragment rigger aspect.
    public PushMessageFragment() {
        // Builds a join point for this instance and passes FragmentInjection a closure holding the
        // fragment and that join point; when the closure runs it calls onConstructed, which has an
        // empty body.
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.constructProcess(new PushMessageConstructorClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Any Throwable from the aspect, checked or not, leaves the constructor as it is;
            // rethrow never returns, so the throw keyword is only there to satisfy the compiler.
            throw rethrow(undeclared);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_push_message;
    }

    @Override
    protected void initView() {
        initToolbar(getString(R.string.push_message_title), true, false, null);

    }

    /**
     * Every case shows the new state as text, so turning the chat box on shows "true" and turning
     * it off shows "false"; an id outside the six listed does nothing.
     */
    @OnCheckedChanged({R.id.cbx_chat, R.id.cbx_broadcast, R.id.cbx_dynamic, R.id.cbx_stealth, R.id.cbx_request, R.id.cbx_code})
    void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.cbx_chat:
                ToastUtils.showLong(isChecked+"");
                break;
            case R.id.cbx_broadcast:
                ToastUtils.showLong(isChecked+"");
                break;
            case R.id.cbx_dynamic:
                ToastUtils.showLong(isChecked+"");
                break;
            case R.id.cbx_stealth:
                ToastUtils.showLong(isChecked+"");
                break;
            case R.id.cbx_request:
                ToastUtils.showLong(isChecked+"");
                break;
            case R.id.cbx_code:
                ToastUtils.showLong(isChecked+"");
                break;
            default:
                break;
        }

    }

    @Override
    public void tokenInvalidRefresh() {

    }

    static final void onConstructed(PushMessageFragment fragment, JoinPoint joinPoint) {}

    /**
     * The unchecked cast to T lets a checked Throwable pass through a caller with no throws
     * clause, because T is inferred as an unchecked type at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
