/*
 * Carries a FindFragment and its JoinPoint in the inherited state array; run ignores its own
 * arguments and passes these two to FindFragment.onConstructed.
 */
package com.quavovan.liaoliaobao.module.find;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindFragmentClosure extends AroundClosure {

    public FindFragmentClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] args) {
        FindFragment.onConstructed((FindFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
