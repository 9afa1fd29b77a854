/*
 * Holds the success fragment and its join point in the state array; run calls
 * AuthApplySuccessFragment.initFields with them and ignores args.
 */
package com.quavovan.liaoliaobao.module.user.auth;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuthApplySuccessInitClosure extends AroundClosure {
    public AuthApplySuccessInitClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AuthApplySuccessFragment.initFields((AuthApplySuccessFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
