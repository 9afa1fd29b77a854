/*
 * Holds a PrivacySettingFragment and its join point, so that calling run hands both to the
 * fragment's constructorBody.
 */
package com.quavovan.liaoliaobao.module.user.privacy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * run ignores its args and reads state, which must hold the fragment first and the join point
 * second.
 */
public class PrivacySettingFragmentConstructorClosure extends AroundClosure { public PrivacySettingFragmentConstructorClosure(Object[] args) { super(args); } @Override public Object run(Object[] args) { PrivacySettingFragment.constructorBody((PrivacySettingFragment)state[0],(JoinPoint)state[1]); return null;  } }
