/* Stand-in for FragmentRigger's SwipeInjection aspect (not served here): swipe-back is not offered, so each
   woven body just runs once. */
package com.jkb.fragment.swiper.aop;

import org.aspectj.lang.ProceedingJoinPoint;

public class SwipeInjection {
    private static final SwipeInjection INSTANCE = new SwipeInjection();

    public static SwipeInjection aspectOf() {
        return INSTANCE;
    }

    public Object onCreateProcess(ProceedingJoinPoint jp) throws Throwable {
        return jp.proceed();
    }

    public Object onDestroyProcess(ProceedingJoinPoint jp) throws Throwable {
        return jp.proceed();
    }
}
