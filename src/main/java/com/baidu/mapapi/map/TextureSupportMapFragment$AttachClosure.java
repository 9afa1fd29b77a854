package com.baidu.mapapi.map;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Replays onAttachBody from state laid out as fragment, Activity, join point, the order used in
 * onAttach. Run arguments are ignored.
 */
public class TextureSupportMapFragment$AttachClosure extends AroundClosure {
	public TextureSupportMapFragment$AttachClosure(Object[] state) {
		super(state);
	}
	
	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		android.support.v4.app.Fragment target = (android.support.v4.app.Fragment) state[0];
		Activity arg0 = (Activity) state[1];
		JoinPoint ajcTargetJoinPoint = (JoinPoint) state[2];
		
		TextureSupportMapFragment.onAttachBody(
				(TextureSupportMapFragment) target, arg0, ajcTargetJoinPoint);
		return null;
	}
}
