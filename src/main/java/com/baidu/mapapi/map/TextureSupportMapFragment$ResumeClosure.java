/*
 * When the aspect proceeds, runs onResumeBody with the stored fragment and join point, resuming
 * the fragment and then its map view.
 */
package com.baidu.mapapi.map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TextureSupportMapFragment$ResumeClosure extends AroundClosure {
	public TextureSupportMapFragment$ResumeClosure(Object[] state) {
		super(state);
	}
	
	@Override
	public Object run(Object[] args) {
		TextureSupportMapFragment.onResumeBody((TextureSupportMapFragment) state[0], (JoinPoint) state[1]);
		return null;
	}
}
