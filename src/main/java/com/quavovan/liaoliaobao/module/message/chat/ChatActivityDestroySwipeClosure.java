package com.quavovan.liaoliaobao.module.message.chat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs a woven body of ChatActivity
public class ChatActivityDestroySwipeClosure extends AroundClosure {

	public ChatActivityDestroySwipeClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		ChatActivity.onDestroySwipe((ChatActivity) state[0], (JoinPoint) state[1]);
		return null;
	}

}
