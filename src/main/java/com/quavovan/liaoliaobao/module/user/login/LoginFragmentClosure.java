/*
 * Holds a LoginFragment and its constructor join point for the FragmentInjection around advice.
 * Proceeding calls LoginFragment.runConstructor with them.
 */
package com.quavovan.liaoliaobao.module.user.login;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginFragmentClosure extends AroundClosure {
    public LoginFragmentClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        LoginFragment.runConstructor((LoginFragment)state[0],(JoinPoint)state[1]);
        return null;
    }
}
