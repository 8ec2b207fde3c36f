package com.lorrevex.marathonappforandroid.api.service;

import com.lorrevex.marathonappforandroid.api.ResponseCallback;
import com.lorrevex.marathonappforandroid.model.Result;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Race requests of the older screens: the official results and the pick-up slips of a runner,
 * found by name and ID card or passport number.
 */
public class EventRepository {

    public interface Service {
        @GET("/old/results")
        void results(@Query("username") String username, @Query("card_id") String cardId,
                     Callback<Response<List<Result>>> callback);

        @GET("/old/collarSingles")
        void collarSingles(@Query("username") String username, @Query("card_id") String cardId,
                           Callback<Response<List<Result>>> callback);
    }

    private final Service service;

    public EventRepository(Service service) {
        this.service = service;
    }

    public void queryResults(String username, String cardId, RequestCallback<List<Result>> callback) {
        service.results(username, cardId, new ResponseCallback<>(callback));
    }

    public void queryCollarSingles(String username, String cardId, RequestCallback<List<Result>> callback) {
        service.collarSingles(username, cardId, new ResponseCallback<>(callback));
    }
}
