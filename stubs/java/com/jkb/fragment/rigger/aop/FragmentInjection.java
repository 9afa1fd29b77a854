/* Stand-in for FragmentRigger's FragmentInjection aspect, readable name (not served here): same as b.b. */
package com.jkb.fragment.rigger.aop;

import com.jkb.fragment.rigger.b.b;

import org.aspectj.lang.ProceedingJoinPoint;

public class FragmentInjection {
    private static final FragmentInjection INSTANCE = new FragmentInjection();

    public static FragmentInjection aspectOf() {
        return INSTANCE;
    }

    public Object constructProcess(ProceedingJoinPoint jp) throws Throwable {
        return b.aspectOf().constructProcess(jp);
    }
}
