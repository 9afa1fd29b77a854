/*
 * Holds this fragment and its join point as state; run hands them to
 * GetCodeFragment.constructorBody and returns null, never using its args parameter.
 */
package com.quavovan.liaoliaobao.module.user.register.getCode;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class GetCodeFragmentConstructorClosure extends AroundClosure {
    public GetCodeFragmentConstructorClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GetCodeFragment.constructorBody((GetCodeFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
