/*
 * Holds a LoginActivity and its join point so an AspectJ around advice can proceed by calling
 * LoginActivity.onConstructed with them.
 */
package com.quavovan.liaoliaobao.module.user.login;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginActivityClosure extends AroundClosure {

    public LoginActivityClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        LoginActivity.onConstructed((LoginActivity)state[0],(JoinPoint)state[1]);
        return null;
    }
}
