package com.quavovan.liaoliaobao.module.message.system;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the constructor body of SystemMessageFragment
public class SystemMessageFragmentClosure extends AroundClosure {

	public SystemMessageFragmentClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		SystemMessageFragment.onConstructorExecution((SystemMessageFragment) state[0], (JoinPoint) state[1]);
		return null;
	}

}
