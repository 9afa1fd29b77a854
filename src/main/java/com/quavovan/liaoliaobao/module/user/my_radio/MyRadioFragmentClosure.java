/*
 * Around closure whose run passes state[0] as the MyRadioFragment and state[1] as its JoinPoint to
 * MyRadioFragment.constructorBody, returning null.
 */
package com.quavovan.liaoliaobao.module.user.my_radio;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * MyRadioFragment 构造方法的环绕闭包
 */
public class MyRadioFragmentClosure extends AroundClosure {

    public MyRadioFragmentClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        MyRadioFragment.constructorBody((MyRadioFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
