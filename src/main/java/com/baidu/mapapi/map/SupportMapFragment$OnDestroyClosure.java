/*
 * Lets the rigger aspect run the onDestroy body, which only calls the superclass: run reads
 * fragment and JoinPoint from slots 0 and 1 and returns null.
 */
package com.baidu.mapapi.map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SupportMapFragment$OnDestroyClosure extends AroundClosure {
    public SupportMapFragment$OnDestroyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        SupportMapFragment.onDestroy_aroundBody12((SupportMapFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
