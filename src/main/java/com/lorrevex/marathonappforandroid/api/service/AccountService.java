package com.lorrevex.marathonappforandroid.api.service;

import com.google.gson.JsonElement;
import com.lorrevex.marathonappforandroid.model.RunDetail;
import com.ralmebex.http.Response;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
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

    /** One of the logged-in user's runs with its track, steps and sections, by its id on the server. */
    @GET("/old/run/detail")
    Observable<Response<List<RunDetail>>> runDetail(@Query("id") String id);

    /** The logged-in user's latest run in full ("place": as the runs list's kind). */
    @GET("/old/run/detail")
    Observable<Response<List<RunDetail>>> latestRunDetail(@Query("type") String type);

    /** The logged-in user's longest run in full. */
    @GET("/old/run/detail?best=1")
    Observable<Response<List<RunDetail>>> bestRunDetail(@Query("type") String type);

    /** Sends a run recorded on the phone; the answer's first item is the run's id on the server. */
    @FormUrlEncoded
    @POST("/old/run/upload")
    Observable<Response<List<String>>> uploadRun(@Field("ran_end_time") String ranEndTime, @Field("average_speed") String averageSpeed,
            @Field("max_speed") String maxSpeed, @Field("altitude_up") String altitudeUp, @Field("equip_id") String equipId,
            @Field("altitude_down") String altitudeDown, @Field("take_time") String takeTime, @Field("track") String track,
            @Field("min_speed") String minSpeed, @Field("rest_total_time") String restTotalTime, @Field("distance") String distance,
            @Field("ran_start_time") String ranStartTime, @Field("pace") String pace, @Field("altitude") String altitude,
            @Field("step_content") String stepContent, @Field("node") String node, @Field("node_attach") String nodeAttach,
            @Field("speed_str") String speedStr, @Field("avr_step_rate") String avrStepRate, @Field("max_step_rate") String maxStepRate,
            @Field("avr_step_len") String avrStepLen, @Field("event_m_id") String eventMId, @Field("result") String result,
            @Field("is_gps_drift") int gpsDrift);

    @GET("/old/run/delete")
    Observable<Response<Object>> deleteRun(@Query("id") String id);

    /** The user's week training plan: its level, and its text once started. */
    @GET("/old/training/plan")
    Observable<Response<com.lorrevex.marathonappforandroid.model.TrainingPlan>> getTrainingPlan(@Query("key") String key);

    @GET("/old/voice")
    Observable<Response<com.lorrevex.marathonappforandroid.model.VoicePref>> getVoicePref();

    /** The online races open now, each with whether the user signed up. */
    @GET("/old/online/events")
    Observable<Response<List<com.lorrevex.marathonappforandroid.model.OnlineEvent>>> getOnlineEvents();
}
