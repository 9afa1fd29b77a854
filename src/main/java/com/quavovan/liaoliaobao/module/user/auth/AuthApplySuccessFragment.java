/*
 * Shows the screen that follows a successful application, with its own toolbar title and layout
 * and no fields or actions. Construction goes through FragmentInjection and
 * AuthApplySuccessInitClosure as in the other fragments, and initFields has nothing to set.
 */
package com.quavovan.liaoliaobao.module.user.auth;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AuthApplySuccessFragment extends BaseRiggerFragment {
    /**
     * Filled once by the static block; each constructor call wraps it into a join point.
     */
    private static JoinPoint.StaticPart constructorJoinPoint = null;

    static {
        initStaticJoinPoint();
    }

    private static void initStaticJoinPoint() {
        Factory factory = new Factory("AuthApplySuccessFragment.java", AuthApplySuccessFragment.class);
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.auth.AuthApplySuccessFragment", "", "",
                        ""), 11);
    }

    // The rigger aspect runs the constructor body (initFields) around this join point.
    public AuthApplySuccessFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this);
            FragmentInjection injection = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            injection.constructProcess(new AuthApplySuccessInitClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows a checked Throwable from constructProcess without declaring it.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    protected void initView() {
        initToolbar("认证提交", true, false, null);
    }

    /**
     * Left empty, but AuthApplySuccessInitClosure calls it, so it must exist with this signature.
     */
    static final void initFields(AuthApplySuccessFragment fragment, JoinPoint joinPoint) {
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_apply_success;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
