/*
 * Around closure whose run passes state[0] as the MemberFragment and state[1] as its JoinPoint to
 * MemberFragment.constructorBody, returning null.
 */
package com.quavovan.liaoliaobao.module.user.member;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * MemberFragment 构造方法的环绕闭包
 */
public class MemberFragmentClosure extends AroundClosure {

    public MemberFragmentClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        MemberFragment.constructorBody((MemberFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
