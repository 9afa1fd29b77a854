package com.quavovan.liaoliaobao.module.user.my_radio.registerRadio;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyRadioRegisterListFragmentConstructorClosure extends AroundClosure {
    public MyRadioRegisterListFragmentConstructorClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1 = this.state;
        MyRadioRegisterListFragment.constructorBody((MyRadioRegisterListFragment) state1[0], (JoinPoint) state1[1]);
        return null;
    }
}
