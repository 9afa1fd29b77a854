/*
 * Carries the fragment and join point that MyLikeFragment's constructor put in state, and on run
 * passes them to its empty onConstructed, returning null.
 */
package com.quavovan.liaoliaobao.module.user.mylike;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyLikeFragmentConstructorClosure extends AroundClosure {
    public MyLikeFragmentConstructorClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MyLikeFragment.onConstructed((MyLikeFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
