package com.quavovan.liaoliaobao.utils;

import com.google.gson.Gson;

public class GsonUtil {

    /**
     * A new Gson with the default settings.
     */
    public static Gson newInstance() {
        return new Gson();
    }
}
