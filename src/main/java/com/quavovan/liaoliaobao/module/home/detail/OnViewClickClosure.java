package com.quavovan.liaoliaobao.module.home.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnViewClickClosure extends AroundClosure {
    public OnViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserInfoDetailFragment.initLists((UserInfoDetailFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
