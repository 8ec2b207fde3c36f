package com.lorrevex.marathonappforandroid.api.service;

import com.lorrevex.marathonappforandroid.api.ResponseCallback;
import com.lorrevex.marathonappforandroid.model.ResultDetail;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * The account's requests of the older screens.
 */
public class AccountApi {

    public interface Service {
        @GET("/old/result/detail")
        void resultDetail(@Query("id") String id, Callback<Response<ResultDetail>> callback);
    }

    private final Service service;

    public AccountApi(Service service) {
        this.service = service;
    }

    public void getResultDetail(String id, RequestCallback<ResultDetail> callback) {
        service.resultDetail(id, new ResponseCallback<>(callback));
    }
}
