/* Stand-in for FragmentRigger's ActivityInjection aspect (not served here): runs each woven
   activity body once and keeps the activity's Rigger; back presses go to the top fragment of its stack. */
package com.jkb.fragment.rigger.aop;

import com.jkb.fragment.rigger.rigger.Rigger;

import org.aspectj.lang.ProceedingJoinPoint;

public class ActivityInjection {
    private static final ActivityInjection INSTANCE = new ActivityInjection();

    public static ActivityInjection aspectOf() {
        return INSTANCE;
    }

    public Object constructProcess(ProceedingJoinPoint jp) throws Throwable {
        Object result = jp.proceed();
        Rigger.getRigger(jp.getTarget());
        return result;
    }

    public Object onCreateProcess(ProceedingJoinPoint jp) throws Throwable {
        return jp.proceed();
    }

    public Object onResumeProcess(ProceedingJoinPoint jp) throws Throwable {
        return jp.proceed();
    }

    /** Runs the original body only when the activity's stack is empty. */
    public Object onBackPressedProcess(ProceedingJoinPoint jp) throws Throwable {
        return Rigger.getRigger(jp.getTarget()).onBackPressed() ? null : jp.proceed();
    }

    public Object onDestroyProcess(ProceedingJoinPoint jp) throws Throwable {
        Object result = jp.proceed();
        Rigger.release(jp.getTarget());
        return result;
    }
}
