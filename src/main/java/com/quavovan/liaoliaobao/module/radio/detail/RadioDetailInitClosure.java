/*
 * Holds a fragment and its constructor join point as AroundClosure state; run ignores its
 * arguments and passes that state to RadioDetailFragment.initMediaList, returning null.
 */
package com.quavovan.liaoliaobao.module.radio.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RadioDetailInitClosure extends AroundClosure {

	public RadioDetailInitClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		RadioDetailFragment.initMediaList((RadioDetailFragment) state[0], (JoinPoint) state[1]);
		return null;
	}
}
