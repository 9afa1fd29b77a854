/*
 * Around-closure whose run passes its stored MessageFragment (state[0]) and join point (state[1])
 * to MessageFragment.initState, then returns null.
 */
package com.quavovan.liaoliaobao.module.message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageConstructorClosure extends AroundClosure {
    public MessageConstructorClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        MessageFragment.initState((MessageFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
