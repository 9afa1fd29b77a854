/*
 * Host screen for the received invite codes: it sets its toolbar and places a GetCodeListFragment
 * in code_fragment_container. Construction follows the same path as CodeFragment. It passes
 * constructorBody to FragmentInjection through GetCodeFragmentConstructorClosure, using the static
 * join-point part built when the class loads.
 */
package com.quavovan.liaoliaobao.module.user.register.getCode;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.utils.FragmentUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GetCodeFragment extends BaseRiggerFragment {
    /**
     * Its = null initializer runs before the static block, which then sets it; the two must stay
     * in this order.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GetCodeFragment.java", GetCodeFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.register.getCode.GetCodeFragment", "",
                        "", ""), 12);
    }

    // Constructor execution is handed to the Rigger aspect
    public GetCodeFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.constructProcess(new GetCodeFragmentConstructorClosure(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_get_code;
    }

    @Override
    protected void initView() {
        initToolbar("收到邀请码", true, false, null);
        // Uses the child fragment manager, so the list lives inside this fragment. Each initView
        // call puts a new list fragment in the container.
        FragmentUtil.replaceFragment(getChildFragmentManager(),R.id.code_fragment_container,new GetCodeListFragment());
    }

    @Override
    public void tokenInvalidRefresh() {

    }

    // The original constructor body, run through the aspect's closure; it is empty
    static final void constructorBody(GetCodeFragment fragment, JoinPoint joinPoint) {
    }

    /**
     * Lets the constructor rethrow any Throwable from the aspect without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
