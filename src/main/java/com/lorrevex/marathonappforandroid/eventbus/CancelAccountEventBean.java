/*
 * Event type with no fields or data; only its class carries meaning.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class CancelAccountEventBean {

    public CancelAccountEventBean() {
        super();
    }


}
