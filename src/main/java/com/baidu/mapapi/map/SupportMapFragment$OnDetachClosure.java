/*
 * Lets the rigger aspect run the onDetach body, which only calls the superclass: run reads
 * fragment and JoinPoint from slots 0 and 1 and returns null.
 */
package com.baidu.mapapi.map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SupportMapFragment$OnDetachClosure extends AroundClosure {
    public SupportMapFragment$OnDetachClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        SupportMapFragment.onDetach_aroundBody14((SupportMapFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
