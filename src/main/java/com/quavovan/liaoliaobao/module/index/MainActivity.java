package com.quavovan.liaoliaobao.module.index;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.prefs.SpUtils;
import com.jkb.fragment.rigger.annotation.Puppet;
import com.jkb.fragment.rigger.aop.ActivityInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.App;
import com.quavovan.liaoliaobao.constant.AppConstants;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Launcher and the one Rigger host: every screen is a fragment in R.id.container. It opens on the
 * splash, which LocationUpdater replaces on the first fix; once the stack is empty it finishes.
 */
@Puppet(containerViewId = R.id.container, stickyStack = true)
public class MainActivity extends BaseActivity {
    private static final Factory FACTORY = new Factory("MainActivity.java", MainActivity.class);
    private static final JoinPoint.StaticPart onBackPressedStaticPart = FACTORY.makeSJP("method-execution",
            FACTORY.makeMethodSig("1", "onBackPressed", "com.quavovan.liaoliaobao.module.index.MainActivity", "", "", "", "void"), 0);

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        SpUtils.saveBoolean(AppConstants.IS_SPLASH, true);
        FragmentNavigator.showSplashFragment(this);
    }

    @Override
    public void tokenInvalidRefresh() {
    }

    // Back presses run through the activity rigger aspect: the top fragment gets them first
    @Override
    public void onBackPressed() {
        try {
            Object[] state = {this, Factory.makeJP(onBackPressedStaticPart, this, this)};
            ActivityInjection.aspectOf().onBackPressedProcess(new AroundClosure(state) {
                @Override
                public Object run(Object[] args) {
                    MainActivity.super.onBackPressed();
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.stopLocation();
    }
}
