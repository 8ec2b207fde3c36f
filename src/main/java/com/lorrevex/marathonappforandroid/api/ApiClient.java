package com.lorrevex.marathonappforandroid.api;

import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.api.service.AccountService;
import com.lorrevex.marathonappforandroid.api.service.EquipApi;
import com.lorrevex.marathonappforandroid.api.service.EquipService;
import com.lorrevex.marathonappforandroid.api.service.GradeService;
import com.lorrevex.marathonappforandroid.api.service.EventRepository;

import retrofit.RestAdapter;

/**
 * The older screens' way to the server: one Retrofit 1 adapter on the server URL, and the services
 * made from it. The URL is the mara.server.url setting.
 */
public final class ApiClient {

    public static final String SERVER_URL_PROPERTY = "mara.server.url";
    public static final String DEFAULT_SERVER_URL = "https://api.example/";
    public static final String TOKEN_HEADER = "Old-Token";

    private static RestAdapter restAdapter;
    private static AccountApi accountApi;
    private static EventRepository eventRepository;
    private static AccountService accountService;
    private static GradeService gradeService;
    private static EquipApi equipApi;
    private static EquipService equipService;

    private ApiClient() {
    }

    static synchronized RestAdapter getRestAdapter() {
        if (restAdapter == null) {
            String url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
            restAdapter = new RestAdapter.Builder()
                    .setEndpoint(url.endsWith("/") ? url.substring(0, url.length() - 1) : url)
                    .setRequestInterceptor(ApiClient::addToken)
                    .build();
        }
        return restAdapter;
    }

    /** A logged-in user's requests carry his token. */
    private static void addToken(retrofit.RequestInterceptor.RequestFacade request) {
        String token = com.lorrevex.marathonappforandroid.util.UserManager.getToken();
        if (token != null) {
            request.addHeader(TOKEN_HEADER, token);
        }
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

    public static synchronized AccountService getAccountService() {
        if (accountService == null) {
            accountService = getRestAdapter().create(AccountService.class);
        }
        return accountService;
    }

    public static synchronized GradeService getGradeService() {
        if (gradeService == null) {
            gradeService = getRestAdapter().create(GradeService.class);
        }
        return gradeService;
    }

    public static synchronized EquipApi getEquipApi() {
        if (equipApi == null) {
            equipApi = new EquipApi(getRestAdapter().create(EquipApi.Service.class));
        }
        return equipApi;
    }

    private static com.lorrevex.marathonappforandroid.api.service.ApiService apiService;

    public static synchronized com.lorrevex.marathonappforandroid.api.service.ApiService getApiService() {
        if (apiService == null) {
            apiService = getRestAdapter().create(com.lorrevex.marathonappforandroid.api.service.ApiService.class);
        }
        return apiService;
    }

    public static com.lorrevex.marathonappforandroid.api.service.ApiService getAppApi() {
        return getApiService();
    }

    public static AccountApi getInstance() {
        return getAccountApi();
    }

    public static AccountApi getUserApi() {
        return getAccountApi();
    }

    /** A service of the older screens that is made from a class: the captcha presenter. */
    public static com.lorrevex.marathonappforandroid.api.captcha.CaptchaPresenter create(
            Class<com.lorrevex.marathonappforandroid.api.captcha.CaptchaProvider> type) {
        return new com.lorrevex.marathonappforandroid.api.captcha.CaptchaProvider();
    }

    public static AccountApi accountApi() {
        return getAccountApi();
    }

    public static synchronized EquipService getEquipService() {
        if (equipService == null) {
            equipService = getRestAdapter().create(EquipService.class);
        }
        return equipService;
    }
}
