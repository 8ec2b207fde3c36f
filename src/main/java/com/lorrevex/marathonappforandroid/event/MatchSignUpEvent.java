package com.lorrevex.marathonappforandroid.event;

/**
 * Posted on the EventBus when the user's sign-up for a race changed (signed up or paid).
 */
public class MatchSignUpEvent {
}
