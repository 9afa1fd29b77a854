/*
 * Around-closure that runs RegisterFragment.constructorBody with the fragment and join point
 * stored in state[0] and state[1]; run ignores its args.
 */
package com.quavovan.liaoliaobao.module.user.register;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisterFragmentConstructorClosure extends AroundClosure {
    public RegisterFragmentConstructorClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        RegisterFragment.constructorBody((RegisterFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
