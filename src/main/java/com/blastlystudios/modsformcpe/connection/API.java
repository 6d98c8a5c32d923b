/*
 * Declares the three REST calls the app makes; Retrofit turns each method into a Call whose path
 * resolves against the base URL that RestAdapter sets.
 */
package com.blastlystudios.modsformcpe.connection;

import com.blastlystudios.modsformcpe.connection.response.ResponseHome;
import com.blastlystudios.modsformcpe.connection.response.ResponseNews;
import com.blastlystudios.modsformcpe.connection.response.ResponseTopic;
import com.blastlystudios.modsformcpe.model.SearchBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface API {

    @GET("api/home")
    Call<ResponseHome> getHome();

    /**
     * SearchBody goes out as the JSON request body, not as query parameters.
     */
    @POST("api/news")
    Call<ResponseNews> getListNewsAdv(@Body SearchBody body);

    /**
     * page and count are appended as query parameters, for example api/topics?page=2&count=20.
     */
    @GET("api/topics")
    Call<ResponseTopic> getListTopic(@Query("page") int page, @Query("count") int count);
}
