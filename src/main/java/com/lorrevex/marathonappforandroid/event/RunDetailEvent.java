package com.lorrevex.marathonappforandroid.event;

import com.lorrevex.marathonappforandroid.model.RunDetailShowModel;

/**
 * Posted on the EventBus when the run detail screen has parsed a run: its pages show this model.
 */
public class RunDetailEvent {

    public final RunDetailShowModel showModel;

    public RunDetailEvent(RunDetailShowModel showModel) {
        this.showModel = showModel;
    }
}
