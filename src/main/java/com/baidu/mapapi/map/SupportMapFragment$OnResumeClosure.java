/*
 * Lets the rigger aspect run the onResume body, which resumes the superclass and then the MapView:
 * run reads slots 0 and 1 and returns null.
 */
package com.baidu.mapapi.map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SupportMapFragment$OnResumeClosure extends AroundClosure {
    public SupportMapFragment$OnResumeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        SupportMapFragment.onResume_aroundBody8((SupportMapFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
