package com.quavovan.liaoliaobao.module.message.chat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs a woven body of ChatFragment
public class ChatFragmentDestroyClosure extends AroundClosure {

	public ChatFragmentDestroyClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		ChatFragment.onDestroyBody((ChatFragment) state[0], (JoinPoint) state[1]);
		return null;
	}

}
