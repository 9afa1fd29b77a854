/*
 * AroundClosure handed to ActivityInjection for @Puppet activities; running it calls
 * onCreate_aroundBody4, which then passes onCreate through SwipeInjection.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EaseBaseActivity$OnCreateClosure extends AroundClosure {
   public EaseBaseActivity$OnCreateClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      EaseBaseActivity.onCreate_aroundBody4((EaseBaseActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
      return null;
   }
}
