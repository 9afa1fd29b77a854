/*
 * AroundClosure handed to ActivityInjection's constructProcess; running it calls init_aroundBody0
 * with the activity and join point it holds.
 */
package com.hyphenate.easeui.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EaseBaseActivity$InitClosure extends AroundClosure {
   public EaseBaseActivity$InitClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      EaseBaseActivity.init_aroundBody0((EaseBaseActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}
