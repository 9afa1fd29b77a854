/*
 * AroundClosure handed to SwipeInjection's onCreateProcess; running it calls onCreate_aroundBody2,
 * the real onCreate body, with the stored activity, bundle and join point.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EaseBaseActivity$OnCreateBodyClosure extends AroundClosure {
   public EaseBaseActivity$OnCreateBodyClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      EaseBaseActivity.onCreate_aroundBody2((EaseBaseActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
      return null;
   }
}
