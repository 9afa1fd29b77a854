/*
 * Around-closure for MessageListFragment's constructor: state[0] is the fragment and state[1] its
 * join point, and run ignores its arguments and passes that state to the empty onConstructed.
 */
package com.quavovan.liaoliaobao.module.message.system.list;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageListFragmentClosure extends AroundClosure {

    public MessageListFragmentClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MessageListFragment.onConstructed((MessageListFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
