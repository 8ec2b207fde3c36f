/*
 * A process-wide holder for an HTTP DNS client and three services. restart tears them all down and
 * rebuilds them from a new ServiceConfig, and the forward methods hand requests to the current
 * service instances.
 */
package com.qiyukf;

import android.util.Log;

public class SdkServiceManager {

    /**
     * Shared across the class. The client is built from the application context through the
     * holder's creator, and restart destroys, reconfigures and restarts whatever the holder
     * returns.
     */
    private static LazyHolder<HttpDnsClient> httpDnsHolder = new LazyHolder<>(new ObjectCreator() {
        @Override
        public Object call() {
            return new HttpDnsClient(AppHolder.getInstance().getApplication().getApplicationContext(), "SCOPE_UNIQUE_ID_HTTP_DNS_SDK");
        }
    });

    private ConnectionManager coreService;

    private SecondaryService secondaryService;

    private TertiaryService tertiaryService;

    private static SdkServiceManager instance;

    /**
     * Double-checked creation: the outer check avoids locking once the instance exists, and the
     * inner check stops two threads that both saw null from creating two managers.
     */
    public static SdkServiceManager getInstance() {
        if (instance == null) {
            synchronized (SdkServiceManager.class) {
                if (instance == null) {
                    instance = new SdkServiceManager();
                }
            }
        }
        return instance;
    }

    public HttpDnsApi getHttpDns() {
        return httpDnsHolder.get();
    }

    public void restart(ServiceConfig config) {
        // The stops run in order inside one try, so an exception from one skips the later stops
        // and the DNS destroy; the exception is only logged.
        try {
            if (coreService != null) {
                coreService.stop();
            }
            if (secondaryService != null) {
                secondaryService.stop();
            }
            if (tertiaryService != null) {
                tertiaryService.stop();
            }
            httpDnsHolder.get().destroy();
        } catch (Exception e) {
            Log.e("NLogger", "[ResultNotifyService]destroy error : " + e.getMessage());
        }
        // DNS is configured and started before the services are created.
        HttpDnsClient httpDns = httpDnsHolder.get();
        httpDns.setConfig(config);
        httpDns.start();
        coreService = new ConnectionManager();
        secondaryService = new SecondaryService();
        tertiaryService = new TertiaryService();
        // A failure while starting one service is logged and leaves the later ones unstarted, even
        // though all three fields already point to the new instances.
        try {
            coreService.start();
            secondaryService.start();
            tertiaryService.start();
        } catch (Exception e) {
            Log.e("NLogger", "[ResultNotifyService]start error : " + e.getMessage());
        }
    }

    public void forwardToCoreService(CoreRequest request) {
        // A request is passed on only when CheckUtils.allNotNull accepts both it and the service.
        // Before restart has created the service, nothing is forwarded.
        if (CheckUtils.allNotNull(new Object[]{coreService, request})) {
            coreService.handle(request);
        }
    }

    public void forwardToSecondaryService(SecondaryRequest request) {
        if (CheckUtils.allNotNull(new Object[]{secondaryService, request})) {
            secondaryService.handle(request);
        }
    }

    public void forwardToTertiaryService(TertiaryRequest request) {
        if (CheckUtils.allNotNull(new Object[]{tertiaryService, request})) {
            tertiaryService.handle(request);
        }
    }
}
