/* Stand-in for FragmentRigger's obfuscated @Puppet (not served here): marks a class as a Rigger puppet. */
package com.jkb.fragment.rigger.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface c {
    int containerViewId() default 0;

    boolean stickyStack() default false;
}
