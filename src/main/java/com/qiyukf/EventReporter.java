/*
 * Forwards reported events to the EventRecorder holder's instance, recording only
 * TrackedEventExtension events and dropping all others.
 */
package com.qiyukf;

import com.qiyukf.nimlib.apm.model.BaseEventExtension;

public class EventReporter {

    /**
     * The instance is built when this holder class is first initialised, that is, on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        private static final EventReporter INSTANCE = new EventReporter();

        public static EventReporter getInstance() {
            return INSTANCE;
        }
    }
    public static EventReporter getInstance() {
        return SingletonHolder.getInstance();
    }


    public void report(BaseEventExtension evt) {
        if (evt instanceof TrackedEventExtension) {
            EventRecorder.Holder.getInstance().record((TrackedEventExtension) evt);
        }
    }
}
