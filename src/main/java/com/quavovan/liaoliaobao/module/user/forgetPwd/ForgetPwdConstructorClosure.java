/*
 * Runs the post-construction hook for a ForgetPwdFragment, taking the fragment and join point from
 * the closure's stored state.
 */
package com.quavovan.liaoliaobao.module.user.forgetPwd;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForgetPwdConstructorClosure extends AroundClosure {
   public ForgetPwdConstructorClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Ignores the args passed to run and reads the constructor's array instead: slot 0 is the
      // fragment and slot 1 its join point.
      ForgetPwdFragment.onConstructed((ForgetPwdFragment)state[0], (JoinPoint)state[1]);
      return null;
   }
}
