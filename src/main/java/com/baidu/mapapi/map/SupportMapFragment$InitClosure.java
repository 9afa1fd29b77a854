/*
 * Lets the rigger aspect run a SupportMapFragment's constructor body: run ignores its arguments,
 * takes the fragment and JoinPoint from state slots 0 and 1, and returns null.
 */
package com.baidu.mapapi.map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SupportMapFragment$InitClosure extends AroundClosure {
    public SupportMapFragment$InitClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        SupportMapFragment.init$_aroundBody0((SupportMapFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
