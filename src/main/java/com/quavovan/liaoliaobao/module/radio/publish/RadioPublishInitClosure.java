/*
 * An around-closure that carries the fragment and its join point so the aspect can run
 * RadioPublishFragment.initFields when it proceeds.
 */
package com.quavovan.liaoliaobao.module.radio.publish;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RadioPublishInitClosure extends AroundClosure {
    public RadioPublishInitClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        RadioPublishFragment.initFields((RadioPublishFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
