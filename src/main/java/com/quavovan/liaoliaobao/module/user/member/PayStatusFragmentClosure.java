/*
 * Around closure whose run passes state[0] as the PayStatusFragment and state[1] as its JoinPoint
 * to PayStatusFragment.constructorBody, returning null.
 */
package com.quavovan.liaoliaobao.module.user.member;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * PayStatusFragment 构造方法的环绕闭包
 */
public class PayStatusFragmentClosure extends AroundClosure {

    public PayStatusFragmentClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PayStatusFragment.constructorBody((PayStatusFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
