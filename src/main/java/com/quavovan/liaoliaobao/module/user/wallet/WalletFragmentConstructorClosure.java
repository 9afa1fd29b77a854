/*
 * Closure for constructProcess. run ignores its args, calls constructorBody with the fragment and
 * join point held in state, and returns null.
 */
package com.quavovan.liaoliaobao.module.user.wallet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WalletFragmentConstructorClosure extends AroundClosure{

    public WalletFragmentConstructorClosure(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        WalletFragment.constructorBody((WalletFragment)state[0],(JoinPoint)state[1]);
        return null;
    }
}
