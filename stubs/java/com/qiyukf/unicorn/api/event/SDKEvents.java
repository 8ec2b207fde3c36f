// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.event.SDKEvents): the app's event handlers.
package com.qiyukf.unicorn.api.event;

public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}
