/*
 * Around-closure whose run passes its stored SplashFragment (state[0]) and join point (state[1])
 * to SplashFragment.onConstructed, then returns null.
 */
package com.quavovan.liaoliaobao.module.index;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SplashConstructorClosure extends AroundClosure {
    public SplashConstructorClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        SplashFragment.onConstructed((SplashFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
