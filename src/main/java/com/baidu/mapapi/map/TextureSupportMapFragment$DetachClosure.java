/*
 * Runs onDetachBody for the aspect with the fragment and join point taken from state slots 0 and
 * 1, then returns null.
 */
package com.baidu.mapapi.map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TextureSupportMapFragment$DetachClosure extends AroundClosure {
	public TextureSupportMapFragment$DetachClosure(Object[] state) {
		super(state);
	}
	
	@Override
	public Object run(Object[] args) {
		TextureSupportMapFragment.onDetachBody((TextureSupportMapFragment) state[0], (JoinPoint) state[1]);
		return null;
	}
}
