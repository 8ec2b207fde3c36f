package com.lorrevex.marathonappforandroid.api.service;

import com.lorrevex.marathonappforandroid.api.ResponseCallback;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.lorrevex.marathonappforandroid.model.enums.EquipType;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * The logged-in user's equipment (his running shoes) of the older screens.
 */
public class EquipApi {

    public interface Service {
        @GET("/old/equips")
        void equips(@Query("type") String type, Callback<Response<List<UserEquipModle>>> callback);

        @GET("/old/equip")
        void equip(@Query("id") String id, Callback<Response<UserEquipModle>> callback);
    }

    private final Service service;

    public EquipApi(Service service) {
        this.service = service;
    }

    /** The user's equipment of the type, retired ones too. */
    public void getEquipList(EquipType type, RequestCallback<List<UserEquipModle>> callback) {
        service.equips(type.toString(), new ResponseCallback<>(callback));
    }

    /** One piece of the user's equipment with its wear. */
    public void getEquipDetail(String id, RequestCallback<UserEquipModle> callback) {
        service.equip(id, new ResponseCallback<>(callback));
    }
}
