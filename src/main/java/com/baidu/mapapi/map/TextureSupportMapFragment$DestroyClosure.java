/*
 * Runs onDestroyBody for the aspect with the fragment and join point taken from state slots 0 and
 * 1, then returns null.
 */
package com.baidu.mapapi.map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TextureSupportMapFragment$DestroyClosure extends AroundClosure {
	public TextureSupportMapFragment$DestroyClosure(Object[] state) {
		super(state);
	}
	
	@Override
	public Object run(Object[] args) {
		TextureSupportMapFragment.onDestroyBody((TextureSupportMapFragment) state[0], (JoinPoint) state[1]);
		return null;
	}
}
