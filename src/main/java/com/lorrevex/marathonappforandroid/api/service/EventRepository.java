package com.lorrevex.marathonappforandroid.api.service;

import com.lorrevex.marathonappforandroid.api.ResponseCallback;
import com.lorrevex.marathonappforandroid.model.Event;
import com.lorrevex.marathonappforandroid.model.Result;
import com.lorrevex.marathonappforandroid.model.ResultDetail;
import com.lorrevex.marathonappforandroid.model.Signin;
import com.lorrevex.marathonappforandroid.model.pay.Pay;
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
public class EventRepository extends com.lorrevex.marathonappforandroid.api.repository.EventRepository {

    public interface Service {
        @GET("/old/results")
        void results(@Query("username") String username, @Query("card_id") String cardId,
                     Callback<Response<List<Result>>> callback);

        @GET("/old/events")
        void events(@Query("page") String page, Callback<Response<List<Event>>> callback);

        @GET("/old/event/invitation")
        void invitation(@Query("code") String code, @Query("event_id") String eventId, Callback<Response<Object>> callback);

        @GET("/old/result/detail")
        void resultDetail(@Query("id") String id, Callback<Response<ResultDetail>> callback);

        @GET("/old/signins")
        void signins(@Query("key") String key, Callback<Response<List<Signin>>> callback);

        @GET("/old/signin/detail")
        void signinDetail(@Query("event_m_id") String eventMId, Callback<Response<Pay>> callback);

        @GET("/old/collarSingles")
        void collarSingles(@Query("username") String username, @Query("card_id") String cardId,
                           Callback<Response<List<Result>>> callback);
    }

    private final Service service;

    public EventRepository(Service service) {
        this.service = service;
    }

    /** The logged-in user's sign-ups, the newest race first. */
    public void getSigninList(String key, RequestCallback<List<Signin>> callback) {
        service.signins(key, new ResponseCallback<>(callback));
    }

    public void queryResults(String username, String cardId, RequestCallback<List<Result>> callback) {
        service.results(username, cardId, new ResponseCallback<>(callback));
    }

    public void queryCollarSingles(String username, String cardId, RequestCallback<List<Result>> callback) {
        service.collarSingles(username, cardId, new ResponseCallback<>(callback));
    }

    /** A page (from "1") of the races, newest first. */
    public void getEvents(String page, RequestCallback<List<Event>> callback) {
        service.events(page, new ResponseCallback<>(callback));
    }

    @Override
    public void checkInvitationCode(String code, String eventId, RequestCallback<Object> callback) {
        service.invitation(code, eventId, new ResponseCallback<>(callback));
    }

    /** One official result with the race's details. */
    public void getResultDetail(String id, RequestCallback<ResultDetail> callback) {
        service.resultDetail(id, new ResponseCallback<>(callback));
    }

    /** The logged-in user's sign-up for the event, with the event's details. */
    public void loadSigninDetail(String eventMId, RequestCallback<Pay> callback) {
        service.signinDetail(eventMId, new ResponseCallback<>(callback));
    }
}
