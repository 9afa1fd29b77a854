/*
 * Stores the fragment at state[0] and its join point at state[1]; run ignores its arguments,
 * passes both to MyRadioRegisterListFragment.constructorBody and returns null.
 */
package com.quavovan.liaoliaobao.module.user.my_radio.registerRadio;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyRadioRegisterListFragmentConstructorClosure extends AroundClosure {
    public MyRadioRegisterListFragmentConstructorClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        MyRadioRegisterListFragment.constructorBody((MyRadioRegisterListFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
