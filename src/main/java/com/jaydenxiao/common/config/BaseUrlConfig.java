package com.jaydenxiao.common.config;

/**
 * Server address: the system property {@value #BASE_URL_PROPERTY}, by default the server on this
 * machine at port {@value #DEFAULT_PORT}. Media paths the server returns are relative to ossBaseUrl.
 */
public class BaseUrlConfig {
    public static final String BASE_URL_PROPERTY = "liaoliaobao.baseUrl";
    public static final int DEFAULT_PORT = 8765;
    public static final String MEDIA_PATH = "media/";
    public static String baseUrl = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:" + DEFAULT_PORT + "/");
    public static String ossBaseUrl = baseUrl + MEDIA_PATH;
}
