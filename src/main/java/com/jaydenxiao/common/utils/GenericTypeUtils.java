package com.jaydenxiao.common.utils;

import java.lang.reflect.ParameterizedType;

public class GenericTypeUtils {
    /**
     * A new instance of the i-th type argument of o's superclass; null when the superclass is raw
     * or the argument cannot be instantiated.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            return ((Class<T>) ((ParameterizedType) o.getClass().getGenericSuperclass()).getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
