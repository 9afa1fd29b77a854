/*
 * Closure given to the fragment rigger aspect while MoreSelectDialog is constructed. Its run takes
 * the dialog and join point from the state array the constructor built and applies initFields.
 */
package com.quavovan.liaoliaobao.view.dialog.more_select;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConstructProcessClosure extends AroundClosure {
  public ConstructProcessClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The indices follow the {this, joinPoint} array, and the args parameter is not read.
    MoreSelectDialog moreSelectDialog = (MoreSelectDialog) state[0];
    JoinPoint joinPoint = (JoinPoint) state[1];
    MoreSelectDialog.initFields(moreSelectDialog,joinPoint);
    return null;
  }
}
