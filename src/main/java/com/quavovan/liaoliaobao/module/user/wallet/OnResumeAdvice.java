package com.quavovan.liaoliaobao.module.user.wallet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure passed to onResumeProcess. Running it calls runOnResumeAdvice with the fragment and join
 * point taken from state.
 */
public class OnResumeAdvice extends AroundClosure {

    public OnResumeAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WalletFragment.runOnResumeAdvice((WalletFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
