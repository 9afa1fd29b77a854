/*
 * Supplies a fragment that shows the R.layout.fragment_find layout and whose view setup and
 * token-refresh hooks do nothing. Its constructor hands construction to the FragmentInjection
 * aspect. It passes a FindFragmentClosure that carries the instance and a join point, and that
 * closure's run calls the empty onConstructed. The static join-point description must exist before
 * any instance is built, and the static initializer guarantees this.
 */
package com.quavovan.liaoliaobao.module.find;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FindFragment extends BaseRiggerFragment {
    /**
     * Set once during class initialization and shared by all instances; each constructor call
     * builds its own JoinPoint from it.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;

    static {
        initStaticPart();
    }

    // Describes the constructor execution join point for the rigger aspect
    private static void initStaticPart() {
        Factory factory;
        constructorStaticPart = (factory = new Factory("FindFragment.java", FindFragment.class))
                .makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.find.FindFragment", "", "", ""), 11);
    }

    // Construction is routed through the fragment rigger aspect
    public FindFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.constructProcess(new FindFragmentClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Constructor body, invoked by the aspect through FindFragmentClosure
    static final void onConstructed(FindFragment fragment, JoinPoint joinPoint) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void tokenInvalidRefresh() {
    }

    /**
     * Throws the given Throwable unchecked. The unchecked cast to T lets a checked exception leave
     * the constructor without a throws clause, and the RuntimeException return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
