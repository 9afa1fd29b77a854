/*
 * Holds the fragment and its join point as state; run ignores its arguments, calls
 * PhotoImageFragment.constructorBody with them, and returns null.
 */
package com.quavovan.liaoliaobao.module.photoImage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhotoImageConstructorClosure extends AroundClosure {
 public PhotoImageConstructorClosure(Object[] state) {
  super(state);
 }

 @Override
 public Object run(Object[] args) {
  PhotoImageFragment.constructorBody((PhotoImageFragment) state[0], (JoinPoint) state[1]);
  return null;
 }
}
