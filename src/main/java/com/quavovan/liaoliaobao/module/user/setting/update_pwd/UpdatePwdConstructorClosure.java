package com.quavovan.liaoliaobao.module.user.setting.update_pwd;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the constructor body of {@link UpdatePwdFragment} when the aspect proceeds.
 */
public class UpdatePwdConstructorClosure extends AroundClosure {
    public UpdatePwdConstructorClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        UpdatePwdFragment.onConstructed((UpdatePwdFragment)(state[0]), (JoinPoint)(state[1]));
        return null;
    }
}
