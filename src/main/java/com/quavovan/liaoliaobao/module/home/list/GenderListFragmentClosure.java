/*
 * Closure handed to the constructor aspect: run unpacks the fragment and join point from state,
 * calls GenderListFragment.onConstructed and returns null.
 */
package com.quavovan.liaoliaobao.module.home.list;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GenderListFragmentClosure extends AroundClosure {
   public GenderListFragmentClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      GenderListFragment.onConstructed((GenderListFragment)state[0], (JoinPoint)state[1]);
      return null;
   }
}
