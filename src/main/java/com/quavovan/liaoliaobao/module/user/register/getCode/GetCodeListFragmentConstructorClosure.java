/*
 * Stores the list fragment and its join point as state; run passes them to
 * GetCodeListFragment.constructorBody, ignores its args parameter and returns null.
 */
package com.quavovan.liaoliaobao.module.user.register.getCode;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class GetCodeListFragmentConstructorClosure extends AroundClosure {
    public GetCodeListFragmentConstructorClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GetCodeListFragment.constructorBody((GetCodeListFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
