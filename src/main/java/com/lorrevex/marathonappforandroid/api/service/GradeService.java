/*
 * One Rx GET whose Observable emits the user's grade wrapped in the shared Response type.
 */
package com.lorrevex.marathonappforandroid.api.service;

import com.lorrevex.marathonappforandroid.model.GradeModel;
import com.ralmebex.http.Response;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

/**
 * The user's grade (Retrofit 1 makes it).
 */
public interface GradeService {

    /**
     * The token is sent as the query parameter named token.
     */
    @GET("/old/grade")
    Observable<Response<GradeModel>> getGrade(@Query("token") String token);
}
