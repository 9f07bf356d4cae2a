/*
 * Keeps one lazily created instance. Its init builds the Retrofit client with Gson conversion and
 * RxJava2 call adapters. getRetrofit returns null until init has run, and a later init replaces
 * the client.
 */
package com.bramenix.keytool.util.Network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例，服务器地址取自设置 keytool.api.url
 */
public class RetrofitManager {
    public static final String BASE_URL_SETTING = "keytool.api.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    private static RetrofitManager retrofitManager;
    private Retrofit retrofit;

    public static RetrofitManager getInstance() {
        if (retrofitManager == null) {
            retrofitManager = new RetrofitManager();
        }
        return retrofitManager;
    }

    public void init() {
        // The base URL comes from the system property, or else from the built-in default; Retrofit
        // rejects a base URL whose path does not end in a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
