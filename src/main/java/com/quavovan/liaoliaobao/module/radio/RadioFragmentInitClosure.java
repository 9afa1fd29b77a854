/*
 * Holds a fragment and its constructor join point as AroundClosure state; run ignores its
 * arguments and passes that state to RadioFragment.initGenderOptions, returning null.
 */
package com.quavovan.liaoliaobao.module.radio;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RadioFragmentInitClosure extends AroundClosure {

	public RadioFragmentInitClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		RadioFragment.initGenderOptions((RadioFragment) state[0], (JoinPoint) state[1]);
		return null;
	}
}
