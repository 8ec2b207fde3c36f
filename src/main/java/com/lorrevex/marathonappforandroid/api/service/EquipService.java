package com.lorrevex.marathonappforandroid.api.service;

import com.lorrevex.marathonappforandroid.api.callback.ApiCallback;
import com.lorrevex.marathonappforandroid.model.EquipListDetailModel;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.lorrevex.marathonappforandroid.model.enums.EquipType;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * The equipment models of the brands, and adding one of them to the user's equipment (Retrofit 1
 * makes it).
 */
public interface EquipService {

    @GET("/old/brand/equip")
    void getEquipDetail(@Query("equip_id") String equipId, ApiCallback<EquipListDetailModel> callback);

    @FormUrlEncoded
    @POST("/old/equip/add")
    void addEquip(@Field("equip_id") String equipId, @Field("type") EquipType type, ApiCallback<UserEquipModle> callback);
}
