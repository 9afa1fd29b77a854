/*
 * Lets the rigger aspect run the onCreate body: state holds fragment, saved Bundle and JoinPoint
 * in slots 0 to 2, the Bundle may be null, and run returns null.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SupportMapFragment$OnCreateClosure extends AroundClosure {
    public SupportMapFragment$OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        SupportMapFragment.onCreate_aroundBody4((SupportMapFragment) state[0], (Bundle) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
