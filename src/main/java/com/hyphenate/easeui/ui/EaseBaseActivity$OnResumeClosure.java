/*
 * AroundClosure handed to ActivityInjection's onResumeProcess; running it calls
 * onResume_aroundBody6 with the stored activity and join point, ignoring args.
 */
package com.hyphenate.easeui.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EaseBaseActivity$OnResumeClosure extends AroundClosure {
   public EaseBaseActivity$OnResumeClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      EaseBaseActivity.onResume_aroundBody6((EaseBaseActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}
