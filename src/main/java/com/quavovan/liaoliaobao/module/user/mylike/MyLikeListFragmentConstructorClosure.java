/*
 * Carries the list fragment and join point stored in state by MyLikeListFragment's constructor
 * and, when the aspect runs it, hands them to its empty onConstructed.
 */
package com.quavovan.liaoliaobao.module.user.mylike;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyLikeListFragmentConstructorClosure extends AroundClosure {
    public MyLikeListFragmentConstructorClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MyLikeListFragment.onConstructed((MyLikeListFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
