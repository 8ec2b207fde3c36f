package com.lorrevex.marathonappforandroid.api.repository;

import com.ralmebex.http.RequestCallback;

/**
 * The race requests that check a race's invitation code (the race list's part of the older
 * screens' race requests).
 */
public abstract class EventRepository {

    /** Checks the code for the race; a wrong code is refused with the server's message. */
    public abstract void checkInvitationCode(String code, String eventId, RequestCallback<Object> callback);
}
