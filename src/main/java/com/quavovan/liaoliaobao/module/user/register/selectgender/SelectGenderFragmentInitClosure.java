/*
 * Carries the fragment and its join point from the SelectGenderFragment constructor into the
 * aspect. run passes them to applyDefaultGender, which sets the default gender, and returns null.
 */
package com.quavovan.liaoliaobao.module.user.register.selectgender;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectGenderFragmentInitClosure extends AroundClosure {
    public SelectGenderFragmentInitClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        SelectGenderFragment.applyDefaultGender((SelectGenderFragment) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
