package com.quavovan.liaoliaobao.module.user.setting.push_message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the constructor body of {@link PushMessageFragment} when the aspect proceeds.
 */
public class PushMessageConstructorClosure extends AroundClosure {
    /**
     * state must be {fragment, join point} in that order, as built in the PushMessageFragment
     * constructor.
     */
    public PushMessageConstructorClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // args are ignored, and the result is always null.
        PushMessageFragment.onConstructed((PushMessageFragment) (state[0]), (JoinPoint) (state[1]));
        return null;
    }
}
