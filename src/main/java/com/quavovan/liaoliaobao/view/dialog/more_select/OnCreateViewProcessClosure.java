/*
 * Closure given to the fragment rigger aspect for onCreateView. Its run unpacks the five state
 * entries in the order onCreateView stored them and returns the view built by performOnCreateView.
 */
package com.quavovan.liaoliaobao.view.dialog.more_select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateViewProcessClosure extends AroundClosure {
  public OnCreateViewProcessClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The args parameter is not read; every input comes from the state array passed to the
    // constructor.
    MoreSelectDialog moreSelectDialog = (MoreSelectDialog) state[0];
    LayoutInflater layoutInflater = (LayoutInflater) state[1];
    ViewGroup viewGroup = (ViewGroup) state[2];
    Bundle bundle = (Bundle) state[3];
    JoinPoint joinPoint = (JoinPoint) state[4];
    return MoreSelectDialog.performOnCreateView(moreSelectDialog,layoutInflater,viewGroup,bundle,joinPoint);
  }
}
