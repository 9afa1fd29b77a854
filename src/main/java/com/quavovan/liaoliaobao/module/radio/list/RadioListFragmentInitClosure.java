/*
 * AspectJ around-closure holding the fragment and its constructor join point; run performs the
 * constructor's work through initSelectedMedia.
 */
package com.quavovan.liaoliaobao.module.radio.list;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RadioListFragmentInitClosure extends AroundClosure {
    public RadioListFragmentInitClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        RadioListFragment.initSelectedMedia((RadioListFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
