/*
 * Keeps the fragment, the outgoing state Bundle and the join point; run ignores its own arguments
 * and forwards the stored ones to onSaveInstanceStateBody.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TextureSupportMapFragment$SaveInstanceStateClosure extends AroundClosure {
	public TextureSupportMapFragment$SaveInstanceStateClosure(Object[] state) {
		super(state);
	}
	
	@Override
	public Object run(Object[] args) {
		TextureSupportMapFragment.onSaveInstanceStateBody((TextureSupportMapFragment) state[0], (Bundle) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
