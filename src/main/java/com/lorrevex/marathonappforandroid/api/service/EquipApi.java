package com.lorrevex.marathonappforandroid.api.service;

import com.lorrevex.marathonappforandroid.api.ResponseCallback;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.lorrevex.marathonappforandroid.model.enums.EquipType;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * The logged-in user's equipment (his running shoes) of the older screens.
 */
public class EquipApi {

    public interface Service {
        @GET("/old/equips")
        void equips(@Query("type") String type, Callback<Response<List<UserEquipModle>>> callback);

        @GET("/old/equips")
        rx.Observable<Response<List<com.lorrevex.marathonappforandroid.model.RunEquipment>>> runEquips(@Query("type") String type);

        @FormUrlEncoded
        @POST("/old/equip/wear")
        rx.Observable<Response<Object>> use(@Field("id") String id);

        @GET("/old/equip")
        void equip(@Query("id") String id, Callback<Response<UserEquipModle>> callback);

        @GET("/old/brand/equips")
        void brandEquips(@Query("type") String type, @Query("brand_id") String brandId,
                         Callback<Response<List<UserEquipModle>>> callback);

        @FormUrlEncoded
        @POST("/old/equip/add")
        void add(@Field("brand_name") String brandName, @Field("equip_name") String equipName,
                 @Field("type") String type, Callback<Response<UserEquipModle>> callback);

        @FormUrlEncoded
        @POST("/old/equip/set")
        void set(@Field("user_equip_id") String id, @Field("used_life") String usedLife, @Field("add_up") String addUp,
                 @Field("has_retired") String hasRetired, Callback<Response<UserEquipModle>> callback);

        @FormUrlEncoded
        @POST("/old/equip/wear")
        void wear(@Field("id") String id, Callback<Response<UserEquipModle>> callback);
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

    /** The models of a brand (of all brands when brandId is null). */
    public void getEquipList(EquipType type, String brandId, RequestCallback<List<UserEquipModle>> callback) {
        service.brandEquips(type.toString(), brandId, new ResponseCallback<>(callback));
    }

    /** A piece the user types in by brand and style. */
    public void addEquip(String brandName, String style, EquipType type, RequestCallback<UserEquipModle> callback) {
        service.add(brandName, style, type.toString(), new ResponseCallback<>(callback));
    }

    /** Sets the distance run in the piece. */
    public void updateEquipLife(String id, String usedLife, String addUp, RequestCallback<UserEquipModle> callback) {
        service.set(id, usedLife, addUp, null, new ResponseCallback<>(callback));
    }

    /** Retires the piece ("2"). */
    public void retireEquip(String id, RequestCallback<UserEquipModle> callback) {
        service.set(id, null, null, "2", new ResponseCallback<>(callback));
    }

    /** Puts the piece in use, and the user's others out of use. */
    public void wearEquip(String id, RequestCallback<UserEquipModle> callback) {
        service.wear(id, new ResponseCallback<>(callback));
    }

    /** The user's pieces of one kind, as the run's shoe choice reads them. */
    public rx.Observable<Response<List<com.lorrevex.marathonappforandroid.model.RunEquipment>>> getEquipments(
            com.lorrevex.marathonappforandroid.model.enums.EquipmentType type) {
        return service.runEquips(type.name().toLowerCase(java.util.Locale.US));
    }

    /** Wears the piece from now on (it becomes the one in use). */
    public rx.Observable<Object> useEquipment(String id) {
        return com.lorrevex.marathonappforandroid.api.RequestBuilder.unwrap(service.use(id));
    }
}
