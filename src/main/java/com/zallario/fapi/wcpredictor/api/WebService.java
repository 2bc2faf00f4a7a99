/*
 * Retrofit endpoints: two GETs return raw JSON text as LiveData<String>, and a form-encoded POST
 * registers a push token.
 */
package com.zallario.fapi.wcpredictor.api;

import android.arch.lifecycle.LiveData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * REST API access points
 */
public interface WebService {
    /**
     * Builds the path from both segments; for example, version 1 with fileName "matches" requests
     * /fapi/1/matches.json.
     */
    @GET("/fapi/{api_version}/{filename}.json")
    LiveData<String> getData(@Path("api_version") int version, @Path("filename") String fileName);

    /**
     * Sends package, token, density and language as form fields with a fixed User-Agent header,
     * and returns a Call that the caller must execute or enqueue.
     */
    @FormUrlEncoded
    @Headers("User-Agent: fapi User-Agent")
    @POST("/token_handler.php")
    Call<String> saveToken(@Field("package") String packageName, @Field("push_token") String token, @Field("density") float density, @Field("lang") String lang);

    @GET("/fapi/{api_version}/increments/increments_{app_id}.json")
    LiveData<String> getGlobalIncrements(@Path("api_version") int version, @Path("app_id") int appId);
}
