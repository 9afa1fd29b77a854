/*
 * Keeps the access token and token type as two preference strings. ServiceManager's interceptor
 * reads both to build the Authorization header.
 */
package com.jaydenxiao.common.token;

import com.jaydenxiao.common.prefs.SpUtils;

/** The login token (OAuth style: type + access token), kept in the app's preferences. */
public class TokenStore {
    private static final String ACCESS_TOKEN = "access_token";
    private static final String TOKEN_TYPE = "token_type";

    public static String getAccessToken() {
        // Returns null until a token is stored, and again after SpUtils.clear.
        return SpUtils.getString(ACCESS_TOKEN, null);
    }

    public static void putAccessToken(String accessToken) {
        SpUtils.saveString(ACCESS_TOKEN, accessToken);
    }

    public static String getTokenType() {
        // Falls back to "Bearer" when no type was stored.
        return SpUtils.getString(TOKEN_TYPE, "Bearer");
    }

    public static void putTokenType(String tokenType) {
        SpUtils.saveString(TOKEN_TYPE, tokenType);
    }
}
