/*
 * Holds a HomeFragment and its JoinPoint in the inherited state array; run ignores its arguments,
 * passes them to HomeFragment.initFields and returns null.
 */
package com.quavovan.liaoliaobao.module.home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFragmentClosure extends AroundClosure {

    public HomeFragmentClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        HomeFragment.initFields((HomeFragment) state[0], (JoinPoint) state[1]);
        return null;
    }

}
