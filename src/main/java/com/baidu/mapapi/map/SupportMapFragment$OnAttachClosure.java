/*
 * Lets the rigger aspect run the onAttach body: state holds fragment, Activity and JoinPoint in
 * slots 0 to 2, in the order SupportMapFragment.onAttach fills them, and run returns null.
 */
package com.baidu.mapapi.map;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SupportMapFragment$OnAttachClosure extends AroundClosure {
    public SupportMapFragment$OnAttachClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        SupportMapFragment.onAttach_aroundBody2((SupportMapFragment) state[0], (Activity) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
