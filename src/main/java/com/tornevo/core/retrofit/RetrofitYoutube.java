package com.tornevo.core.retrofit;

import okhttp3.OkHttpClient;

/**
 * The YouTube Data API (Api.getChannelVideos), at youtube/v3/ under the app server's base URL
 * (RetrofitClient), where StubServer answers it. No auth header is sent.
 */
public class RetrofitYoutube {
    private static RetrofitYoutube instance;

    private final String baseUrl;
    private final Api api;

    private RetrofitYoutube(String baseUrl) {
        this.baseUrl = baseUrl;
        api = RetrofitClient.build(baseUrl, new OkHttpClient()).create(Api.class);
    }

    public static synchronized RetrofitYoutube getInstance() {
        String baseUrl = RetrofitClient.baseUrl() + "youtube/v3/";
        if (instance == null || !instance.baseUrl.equals(baseUrl)) instance = new RetrofitYoutube(baseUrl);
        return instance;
    }

    public Api getApi() {
        return api;
    }
}
