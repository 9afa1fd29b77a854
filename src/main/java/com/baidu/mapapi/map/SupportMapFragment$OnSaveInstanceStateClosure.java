/*
 * Lets the rigger aspect run the onSaveInstanceState body: state holds fragment, output Bundle and
 * JoinPoint in slots 0 to 2, and run returns null after the superclass saves state.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SupportMapFragment$OnSaveInstanceStateClosure extends AroundClosure {
    public SupportMapFragment$OnSaveInstanceStateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        SupportMapFragment.onSaveInstanceState_aroundBody10((SupportMapFragment) state[0], (Bundle) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
