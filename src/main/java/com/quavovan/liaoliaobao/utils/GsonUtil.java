package com.quavovan.liaoliaobao.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {

    /**
     * A new lenient Gson for the app's literal JSON.
     */
    public static Gson newInstance() {
        return new GsonBuilder().setLenient().create();
    }
}
