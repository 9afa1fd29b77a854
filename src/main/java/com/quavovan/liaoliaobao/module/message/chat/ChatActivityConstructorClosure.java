package com.quavovan.liaoliaobao.module.message.chat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs a woven body of ChatActivity
public class ChatActivityConstructorClosure extends AroundClosure {

	public ChatActivityConstructorClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		ChatActivity.initState((ChatActivity) state[0], (JoinPoint) state[1]);
		return null;
	}

}
