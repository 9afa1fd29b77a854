/*
 * Builds a Retrofit instance once per base URL and keeps it, then creates API interfaces from it.
 * Each client adds an Authorization header to every outgoing request.
 */
package com.jaydenxiao.common.manager;

import android.text.TextUtils;

import com.jaydenxiao.common.config.BaseUrlConfig;
import com.jaydenxiao.common.token.TokenStore;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the API interfaces on one Retrofit per base URL; every request carries the stored token. */
public class ServiceManager {
    /**
     * The cache is only read and written inside the synchronized retrofit method.
     */
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    public static <T> T create(Class<T> api) {
        // baseUrl is read on every call. If BaseUrlConfig.baseUrl is reassigned, later calls build
        // and cache a second Retrofit for the new address.
        return retrofit(BaseUrlConfig.baseUrl).create(api);
    }

    private static synchronized Retrofit retrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            // The token is read per request, not when the client is built, so a token stored after
            // login is used right away.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String token = TokenStore.getAccessToken();
                // A null or empty token sends the request without a header. Otherwise the header
                // reads, for example, "Bearer abc" when no token type is stored.
                if (!TextUtils.isEmpty(token)) request = request.newBuilder()
                        .header("Authorization", TokenStore.getTokenType() + " " + token).build();
                return chain.proceed(request);
            }).build();
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
