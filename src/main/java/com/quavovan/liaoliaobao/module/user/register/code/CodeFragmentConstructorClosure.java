/*
 * Holds the fragment and its join point as state; run passes them to CodeFragment.constructorBody,
 * ignoring its args parameter.
 */
package com.quavovan.liaoliaobao.module.user.register.code;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class CodeFragmentConstructorClosure extends AroundClosure {
    public CodeFragmentConstructorClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        CodeFragment.constructorBody((CodeFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
