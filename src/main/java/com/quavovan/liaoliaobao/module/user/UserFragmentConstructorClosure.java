package com.quavovan.liaoliaobao.module.user;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the advised body of UserFragment with the captured fragment and join point.
public class UserFragmentConstructorClosure extends AroundClosure {
    public UserFragmentConstructorClosure(Object[] args) {
        super(args);
    }

    /**
     * state must hold the fragment at 0 and the join point at 1, or the casts fail.
     */
    @Override
    public Object run(Object[] args) {
        UserFragment.constructorBody((UserFragment) state[0], (JoinPoint) state[1]);
        // The advised body returns nothing, so null is the result.
        return null;
    }
}
