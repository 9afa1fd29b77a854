package com.baidu.mapapi.map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs onResumeBody for the aspect. State holds the fragment at 0 and the join point at 1, and the
 * run arguments are ignored.
 */
public class TextureSupportMapFragment$ResumeClosure extends AroundClosure {
	public TextureSupportMapFragment$ResumeClosure(Object[] state) {
		super(state);
	}
	
	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		
		android.support.v4.app.Fragment target = (android.support.v4.app.Fragment) state[0];
		JoinPoint ajcTargetJoinPoint = (JoinPoint) state[1];
		
		TextureSupportMapFragment.onResumeBody((TextureSupportMapFragment) target,
				ajcTargetJoinPoint);
		return null;
	}
}
