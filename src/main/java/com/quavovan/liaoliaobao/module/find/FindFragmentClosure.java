package com.quavovan.liaoliaobao.module.find;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindFragmentClosure extends AroundClosure {

    public FindFragmentClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] args) {
        // Slots follow the constructor's array: fragment first, join point second.
        Object[] objects = this.state;
        FindFragment.onConstructed((FindFragment) objects[0], (JoinPoint) objects[1]);
        return null;
    }
}
