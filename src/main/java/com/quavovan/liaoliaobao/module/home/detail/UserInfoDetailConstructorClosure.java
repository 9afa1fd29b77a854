/*
 * An AspectJ around-closure whose run calls UserInfoDetailFragment.onConstructed with the fragment
 * and join point stored in state slots 0 and 1. run ignores its args and returns null.
 */
package com.quavovan.liaoliaobao.module.home.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserInfoDetailConstructorClosure extends AroundClosure {
    public UserInfoDetailConstructorClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        UserInfoDetailFragment.onConstructed((UserInfoDetailFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
