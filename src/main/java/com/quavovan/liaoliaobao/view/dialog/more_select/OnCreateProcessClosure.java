/*
 * Closure given to the fragment rigger aspect for onCreate. Its run unpacks the dialog, the
 * saved-state bundle and the join point in the order onCreate stored them, then runs
 * performOnCreate.
 */
package com.quavovan.liaoliaobao.view.dialog.more_select;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateProcessClosure extends AroundClosure {
  public OnCreateProcessClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    MoreSelectDialog moreSelectDialog = (MoreSelectDialog) state[0];
    Bundle bundle = (Bundle) state[1];
    JoinPoint joinPoint = (JoinPoint) state[2];
    MoreSelectDialog.performOnCreate(moreSelectDialog,bundle,joinPoint);
    return null;
  }
}
