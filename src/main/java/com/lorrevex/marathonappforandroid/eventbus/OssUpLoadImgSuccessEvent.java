/*
 * Has no data; only its type carries meaning for subscribers.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class OssUpLoadImgSuccessEvent {

    public OssUpLoadImgSuccessEvent() {
        super();
    }
}
