/*
 * Holds the fragment, the attaching Activity and the join point, and when the aspect proceeds,
 * runs the fragment's attach body with them.
 */
package com.baidu.mapapi.map;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TextureSupportMapFragment$AttachClosure extends AroundClosure {
	public TextureSupportMapFragment$AttachClosure(Object[] state) {
		super(state);
	}
	
	@Override
	public Object run(Object[] args) {
		// The args passed to run are ignored; the slot order must match the array built in
		// onAttach.
		TextureSupportMapFragment.onAttachBody((TextureSupportMapFragment) state[0], (Activity) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
