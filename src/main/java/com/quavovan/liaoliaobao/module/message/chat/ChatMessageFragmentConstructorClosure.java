/*
 * Stores the fragment at state[0] and its join point at state[1]; run ignores its own arguments,
 * passes both to ChatMessageFragment.initState and returns null.
 */
package com.quavovan.liaoliaobao.module.message.chat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs a woven body of ChatMessageFragment
public class ChatMessageFragmentConstructorClosure extends AroundClosure {

	public ChatMessageFragmentConstructorClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		ChatMessageFragment.initState((ChatMessageFragment) state[0], (JoinPoint) state[1]);
		return null;
	}

}
