/*
 * Holds the fragment and its join point in the state array; run calls AuthApplyFragment.initFields
 * with them and ignores args.
 */
package com.quavovan.liaoliaobao.module.user.auth;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuthApplyInitClosure extends AroundClosure {
    public AuthApplyInitClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AuthApplyFragment.initFields((AuthApplyFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
