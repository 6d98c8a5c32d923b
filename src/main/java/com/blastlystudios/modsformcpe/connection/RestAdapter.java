/*
 * Builds the Retrofit client for API and reads JSON responses with Gson.
 */
package com.blastlystudios.modsformcpe.connection;

import android.os.Handler;
import android.os.Looper;

import app.prefs.AppConstants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    /** Callbacks run on the main thread. */
    public static API createAPI() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", AppConstants.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(API.class);
    }
}
