package com.quavovan.liaoliaobao.module.index;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.App;
import com.quavovan.liaoliaobao.utils.dialog.AlertDialogutils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * First screen: asks for the agreement, then starts location. LocationUpdater routes on the first
 * fix and closes this fragment.
 */
public class SplashFragment extends BaseRiggerFragment implements SplashView {
    private static final Factory FACTORY = new Factory("SplashFragment.java", SplashFragment.class);
    private static final JoinPoint.StaticPart constructorStaticPart = FACTORY.makeSJP("constructor-execution",
            FACTORY.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.index.SplashFragment", "", "", ""), 0);

    // Construction runs through the fragment rigger aspect, which calls onConstructed
    public SplashFragment() {
        try {
            Object[] state = {this, Factory.makeJP(constructorStaticPart, this, this)};
            FragmentInjection.aspectOf().constructProcess(new SplashConstructorClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    static final void onConstructed(SplashFragment fragment, JoinPoint joinPoint) {}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    protected void initView() {
    }

    /**
     * Asks again each time the splash shows, since the dialog's agreement links close it. Agreeing
     * starts location; declining leaves the app.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        AlertDialogutils.createProtocolDialog(activity, v -> App.startLocation(), v -> activity.finish());
    }

    @Override
    public void tokenInvalidRefresh() {
    }
}
