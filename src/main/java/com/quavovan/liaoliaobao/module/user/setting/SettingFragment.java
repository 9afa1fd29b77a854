/*
 * Shows the settings screen and sends taps on its rows to other screens through FragmentNavigator.
 * The push message and update password rows open their own fragments. The two agreement rows both
 * call showProtocolFragment, each with a different HTML page from the app's assets. Construction
 * goes through the FragmentRigger aspect with a SettingFragmentInitClosure, which calls
 * onConstructed.
 */
package com.quavovan.liaoliaobao.module.user.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SettingFragment
        extends BaseRiggerFragment
{
    private static JoinPoint.StaticPart constructorStaticPart = null;

    @BindView(R.id.tv_cache)
    TextView tvCache;

    static {
        // Sets constructorStaticPart before any constructor can read it.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SettingFragment.java", SettingFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.setting.SettingFragment", "", "", ""),
                21);
    }

    // Construction is handed to the FragmentRigger aspect, which runs onConstructed through the closure.
    public SettingFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            // Index 0 is the fragment and index 1 the join point, as
            // SettingFragmentInitClosure.run expects.
            Object[] state = {this, joinPoint};
            aspect.constructProcess(new SettingFragmentInitClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView() {
        // A fixed title. Unlike ProtocolFragment, this screen does not replace it later.
        initToolbar("设置", true, false, null);

    }

    // Body of the constructor, run by the aspect.
    static final void onConstructed(SettingFragment fragment, JoinPoint joinPoint) {
    }

    @Override
    public void tokenInvalidRefresh() {
    }

    @OnClick({R.id.rl_push_message, R.id.rl_cache,R.id.rl_update_pwd, R.id.rl_agreement, R.id.rl_agreement1})
    public void onViewClicked(View view) {
        // Each case ends with break, so one tap causes at most one navigation. Ids that are not
        // listed reach default and do nothing.
        switch (view.getId()) {
            case R.id.rl_push_message:
                FragmentNavigator.showPushMessageFragment(activity);
                break;

            case R.id.rl_update_pwd:
                FragmentNavigator.showUpdatePwdFragment(activity);
                break;

            case R.id.rl_cache:

                break;
            case R.id.rl_agreement:
                FragmentNavigator.showProtocolFragment(activity,"file:///android_asset/user_agree.html");
                break;
            case R.id.rl_agreement1:
                FragmentNavigator.showProtocolFragment(activity,"file:///android_asset/user_agree1.html");
                break;
            default:
                break;
        }
    }

    /**
     * The cast erases, so checked exceptions pass through undeclared. The RuntimeException return
     * type allows "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
