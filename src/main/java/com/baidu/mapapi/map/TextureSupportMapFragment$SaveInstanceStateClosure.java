package com.baidu.mapapi.map;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Replays onSaveInstanceStateBody from state laid out as fragment, Bundle, join point, the order
 * used in onSaveInstanceState. Run arguments are ignored.
 */
public class TextureSupportMapFragment$SaveInstanceStateClosure extends AroundClosure {
	public TextureSupportMapFragment$SaveInstanceStateClosure(Object[] state) {
		super(state);
	}
	
	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		android.support.v4.app.Fragment target = (android.support.v4.app.Fragment) state[0];
		Bundle arg0 = (Bundle) state[1];
		JoinPoint ajcTargetJoinPoint = (JoinPoint) state[2];
		
		TextureSupportMapFragment.onSaveInstanceStateBody(
				(TextureSupportMapFragment) target, arg0, ajcTargetJoinPoint);
		return null;
	}
}
