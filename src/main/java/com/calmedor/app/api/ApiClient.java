/*
 * Builds one shared Retrofit instance whose OkHttp client adds a Basic Authorization header to
 * every request and whose Gson converter maps the JSON replies. Callers reach that singleton
 * through getInstance and then get an Api implementation from getApi.
 */
package com.calmedor.app.api;

import android.util.Base64;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private Retrofit retrofit;
    private static ApiClient instance;

    /**
     * Computed once when the class loads. NO_WRAP keeps the Base64 text on one line, because a
     * line break inside it would corrupt the header value.
     */
    private static final String authHeader = "Basic " + Base64.encodeToString(("API_USERNAME" + ":" + "API_PASSWORD").getBytes(), Base64.NO_WRAP);


    private ApiClient() {

        // every request carries the basic auth header
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request original = chain.request();
                        // header() replaces any Authorization value already on the request instead
                        // of adding a second; the method and body are carried over unchanged.
                        Request request = original.newBuilder()
                                .header("Authorization", authHeader)
                                .method(original.method(), original.body()).build();
                        return chain.proceed(request);
                    }
                })
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl("https://backend.example/service/public/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

    }

    /**
     * Synchronized so that two threads arriving first at the same moment cannot build two clients.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public Api getApi() {
        // Creates a new proxy on each call, but every proxy shares the one Retrofit and OkHttp
        // client.
        return retrofit.create(Api.class);
    }


}
