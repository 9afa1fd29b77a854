/* Stand-in for FragmentRigger's @Puppet (not served here): marks a class as a Rigger puppet. */
package com.jkb.fragment.rigger.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface Puppet {
    int containerViewId() default 0;

    boolean stickyStack() default false;
}
