package com.tornevo.core.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.tornevo.core.utils.LoginManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server (Api). Its address is the system property tornevo.base_url, by default this
 * machine's port 8080, where stubs/ StubServer stands in for the backend. Every request carries the
 * signed-in user's id in the Authorization header, except those marked "authorize: false".
 * Callbacks run on the main thread.
 */
public class RetrofitClient {
    public static final String BASE_URL_PROPERTY = "tornevo.base_url";
    private static RetrofitClient instance;

    private final String baseUrl;
    private final Api api;

    private RetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder().removeHeader("authorize");
            LoginManager loginManager = LoginManager.getInstance();
            if (!"false".equals(request.header("authorize")) && loginManager != null && !loginManager.getUserId().isEmpty()) {
                builder.header("Authorization", loginManager.getUserId());
            }
            return chain.proceed(builder.build());
        }).build();
        api = build(baseUrl, client).create(Api.class);
    }

    static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/");
    }

    static Retrofit build(String baseUrl, OkHttpClient client) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
    }

    /** Built again when the base URL setting has changed. */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null || !instance.baseUrl.equals(baseUrl())) instance = new RetrofitClient(baseUrl());
        return instance;
    }

    public Api getApi() {
        return api;
    }
}
