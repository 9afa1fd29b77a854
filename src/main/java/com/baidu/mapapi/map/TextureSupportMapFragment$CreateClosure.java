/*
 * Keeps the fragment, the saved-state Bundle and the join point so the aspect can later run
 * onCreateBody; slot order must match the array built in onCreate.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TextureSupportMapFragment$CreateClosure extends AroundClosure {
	public TextureSupportMapFragment$CreateClosure(Object[] state) {
		super(state);
	}
	
	@Override
	public Object run(Object[] args) {
		TextureSupportMapFragment.onCreateBody((TextureSupportMapFragment) state[0], (Bundle) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
