package com.quavovan.liaoliaobao.module.message.chat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs a woven body of ChatActivity
public class ChatActivityBackPressedClosure extends AroundClosure {

	public ChatActivityBackPressedClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		ChatActivity.onBackPressedBody((ChatActivity) state[0], (JoinPoint) state[1]);
		return null;
	}

}
