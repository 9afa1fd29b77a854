/*
 * AspectJ around-closure that, when run, applies MaterialFragment's field defaults by passing the
 * fragment and join point stored in its state array to initFields.
 */
package com.quavovan.liaoliaobao.module.user.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialFragmentInitClosure extends AroundClosure {
    public MaterialFragmentInitClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] arguments) {
        MaterialFragment.initFields((MaterialFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
