package com.hyphenate.easeui.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the empty constructor body for the rigger aspect.
 */
public class EaseBaseActivity$AjcClosure1 extends AroundClosure {
   public EaseBaseActivity$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      // The state layout {activity, joinPoint} must match the array built in the constructor.
      Object[] state = this.state;
      EaseBaseActivity.init_aroundBody0((EaseBaseActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}
