/*
 * Lets the rigger aspect run the onCreateView body: state holds fragment, inflater, container,
 * saved Bundle and JoinPoint in slots 0 to 4, and run returns the MapView that body builds.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SupportMapFragment$OnCreateViewClosure extends AroundClosure {
    public SupportMapFragment$OnCreateViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return SupportMapFragment.onCreateView_aroundBody6((SupportMapFragment) state[0], (LayoutInflater) state[1],
                (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
