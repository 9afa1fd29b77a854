/*
 * Carries the fragment and its join point from the SettingFragment constructor into the aspect.
 * run passes them to SettingFragment.onConstructed and returns null.
 */
package com.quavovan.liaoliaobao.module.user.setting;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingFragmentInitClosure extends AroundClosure {
    public SettingFragmentInitClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        SettingFragment.onConstructed((SettingFragment) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
