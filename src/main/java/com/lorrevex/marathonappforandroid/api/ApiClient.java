package com.lorrevex.marathonappforandroid.api;

import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.api.service.EventRepository;

import retrofit.RestAdapter;

/**
 * The older screens' way to the server: one Retrofit 1 adapter on the server URL, and the services
 * made from it. The URL is the mara.server.url setting.
 */
public final class ApiClient {

    public static final String SERVER_URL_PROPERTY = "mara.server.url";
    public static final String DEFAULT_SERVER_URL = "https://api.example/";

    private static RestAdapter restAdapter;
    private static AccountApi accountApi;
    private static EventRepository eventRepository;

    private ApiClient() {
    }

    static synchronized RestAdapter getRestAdapter() {
        if (restAdapter == null) {
            String url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
            restAdapter = new RestAdapter.Builder()
                    .setEndpoint(url.endsWith("/") ? url.substring(0, url.length() - 1) : url)
                    .build();
        }
        return restAdapter;
    }

    public static synchronized AccountApi getAccountApi() {
        if (accountApi == null) {
            accountApi = new AccountApi(getRestAdapter().create(AccountApi.Service.class));
        }
        return accountApi;
    }

    public static synchronized EventRepository getEventRepository() {
        if (eventRepository == null) {
            eventRepository = new EventRepository(getRestAdapter().create(EventRepository.Service.class));
        }
        return eventRepository;
    }
}
