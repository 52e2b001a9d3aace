package com.calmedor.app.databinders.api;

import android.util.Base64;

import com.calmedor.app.api.Api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one shared Retrofit instance, so every Api proxy uses the same OkHttp client, auth header
 * and base URL. The base URL is the system property api.base.url where it is set.
 */
public class ApiClient {

    private  Retrofit retrofit;

    private static ApiClient instance;
    /**
     * Built once when the class loads. NO_WRAP keeps the Base64 text on one line, because a line
     * break inside a header value would corrupt the request.
     */
    private static final  String authHeader = "Basic " + Base64.encodeToString("YOUR_USERNAME:YOUR_PASSWORD".getBytes(), Base64.NO_WRAP);


    private ApiClient() {

        // Adds the basic auth header to every request
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        // The request is rebuilt with the original method and body, so only the
                        // header is added.
                        Request newRequest = chain.request()
                                .newBuilder()
                                .header("Authorization", authHeader)
                                .method(chain.request().method(), chain.request().body())
                                .build();
                        return chain.proceed(newRequest);
                    }
                })
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://backend.example/public/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Synchronized so two threads calling this for the first time can't each build a client.
     */
    public static synchronized ApiClient getInstance() {

        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }
    public Api getApi() {
        return retrofit.create(Api.class);
    }


}
