/* Stand-in for FragmentRigger's FragmentInjection aspect (not served here): runs each woven
   fragment body once and registers the fragment's Rigger (tag and animations) after construction. */
package com.jkb.fragment.rigger.aop;

import com.jkb.fragment.rigger.rigger.Rigger;

import org.aspectj.lang.ProceedingJoinPoint;

public class FragmentInjection {
    private static final FragmentInjection INSTANCE = new FragmentInjection();

    public static FragmentInjection aspectOf() {
        return INSTANCE;
    }

    public Object constructProcess(ProceedingJoinPoint jp) throws Throwable {
        Object result = jp.proceed();
        Rigger.getRigger(jp.getTarget());
        return result;
    }

    public Object onAttachProcess(ProceedingJoinPoint jp) throws Throwable {
        return jp.proceed();
    }

    public Object onCreateProcess(ProceedingJoinPoint jp) throws Throwable {
        return jp.proceed();
    }

    public Object onCreateViewProcess(ProceedingJoinPoint jp) throws Throwable {
        return jp.proceed();
    }

    public Object onResumeProcess(ProceedingJoinPoint jp) throws Throwable {
        return jp.proceed();
    }

    public Object onSaveInstanceStateProcess(ProceedingJoinPoint jp) throws Throwable {
        return jp.proceed();
    }

    public Object onDestroyProcess(ProceedingJoinPoint jp) throws Throwable {
        return jp.proceed();
    }

    public Object onDetachProcess(ProceedingJoinPoint jp) throws Throwable {
        return jp.proceed();
    }
}
