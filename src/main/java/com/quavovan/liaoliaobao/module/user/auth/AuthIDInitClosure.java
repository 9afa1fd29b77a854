/*
 * Holds the ID fragment and its join point in the state array; run calls AuthIDFragment.initFields
 * with them and ignores args.
 */
package com.quavovan.liaoliaobao.module.user.auth;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuthIDInitClosure extends AroundClosure {
    public AuthIDInitClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AuthIDFragment.initFields((AuthIDFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
