package com.quavovan.liaoliaobao.module.user.wallet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure passed to onResumeProcess. Running it calls onResumeBody with the fragment and join
 * point taken from state.
 */
public class WalletFragmentOnResumeClosure extends AroundClosure {

    public WalletFragmentOnResumeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        WalletFragment.onResumeBody((WalletFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
