package com.lorrevex.marathonappforandroid.api.service;

import com.google.gson.JsonElement;
import com.lorrevex.marathonappforandroid.model.RunDetail;
import com.ralmebex.http.Response;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

/**
 * The account's Rx requests of the older screens (Retrofit 1 makes it): the app's stored settings.
 */
public interface AccountService {

    /** A setting of the app by name (e.g. "place", the provinces and cities of the entry forms). */
    @GET("/old/config")
    Observable<Response<JsonElement>> getConfig(@Query("key") String key);

    /** The logged-in user's runs of a kind ("place": the places he ran at), newest first. */
    @GET("/old/runs")
    Observable<Response<List<RunDetail>>> getRunRecords(@Query("type") String type);

    /** Deletes one of the logged-in user's runs. */
    @GET("/old/run/delete")
    Observable<Response<Object>> deleteRunRecord(@Query("id") String id);

    /** The logged-in user's runs, newest first. */
    @GET("/old/runs")
    Observable<Response<List<RunDetail>>> getRunDetails(@Query("key") String key);
}
