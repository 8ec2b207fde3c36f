// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.event.EventCallback): the answer of an app handler to an SDK event.
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
    void onProcessEventSuccess(T entry);
}
