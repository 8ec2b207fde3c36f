package com.lorrevex.marathonappforandroid.api;

import com.lorrevex.marathonappforandroid.api.service.AccountApi;

/**
 * The account requests of the older screens.
 */
public final class ApiFactory {

    private ApiFactory() {
    }

    public static AccountApi getApi() {
        return ApiClient.getAccountApi();
    }
}
