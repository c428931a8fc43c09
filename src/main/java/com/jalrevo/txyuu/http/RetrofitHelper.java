package com.jalrevo.txyuu.http;

import com.jalrevo.txyuu.constants.HttpConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app, on HttpConstants.BASE_URL.
 */
public class RetrofitHelper {
    private static volatile RetrofitHelper instance;
    private final RetrofitService service;

    private RetrofitHelper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(HttpConstants.TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(HttpConstants.TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(HttpConstants.TIMEOUT, TimeUnit.SECONDS)
                .build();
        service = new Retrofit.Builder()
                .baseUrl(HttpConstants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    public static RetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    public RetrofitService getService() {
        return service;
    }
}
