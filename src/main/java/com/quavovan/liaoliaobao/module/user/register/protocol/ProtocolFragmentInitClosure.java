/*
 * Carries the fragment and its join point from the ProtocolFragment constructor into the aspect.
 * run ignores its arguments, passes them to ProtocolFragment.onConstructed and returns null.
 */
package com.quavovan.liaoliaobao.module.user.register.protocol;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProtocolFragmentInitClosure extends AroundClosure {
    public ProtocolFragmentInitClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ProtocolFragment.onConstructed((ProtocolFragment) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
