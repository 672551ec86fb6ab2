/*
 * Builds a new Retrofit client on every call for one of two base URLs; each client parses JSON
 * with Gson and turns calls into RxJava observables.
 */
package com.fentalin.phoenixclub.api;

import com.fentalin.phoenixclub.Utils.Iconstant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients: retrofit() for the web API (*.php), memberServiceRetrofit() for the member
 * service.
 */
public class WebApiClient implements Iconstant {

    public Retrofit retrofit() {
        return build(WEB_API_URL);
    }

    public Retrofit memberServiceRetrofit() {
        return build(MEMBER_SERVICE_URL);
    }

    private Retrofit build(String baseUrl) {
        // Retrofit requires the base URL to end in a slash, as the configured ones do.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
