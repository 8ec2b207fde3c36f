// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.event.EventProcessFactory): gives the handler of an SDK event type.
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}
