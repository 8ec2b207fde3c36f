/*
 * Subclass of LocationService that moves five of its methods onto the BackgroundExecutor. Each
 * override wraps the superclass call in a task and returns at once, so callers never block and get
 * nothing back. An exception thrown by the work goes to the default uncaught-exception handler,
 * not to the caller. intent() returns a builder for Intents that start this class.
 */
package com.lanvarex.http.service;

import android.content.Context;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class LocationService_
    extends LocationService
{


    @Override
    public void onCreate() {
        // init_ runs before super.onCreate, so anything it sets up would be ready for the parent's
        // onCreate; its body is empty.
        init_();
        super.onCreate();
    }

    private void init_() {
    }

    public static LocationService_.IntentBuilder_ intent(Context context) {
        return new LocationService_.IntentBuilder_(context);
    }

    @Override
    public void dealWithIntent(final int thisRunId) {
        // Parameters are final so the task can capture them; thisRunId is read later on the worker
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LocationService_.super.dealWithIntent(thisRunId);
                } catch (final Throwable e) {
                    // The caller has already returned, so the failure is reported with the worker
                    // thread to the default handler instead.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void reupRunDate() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LocationService_.super.reupRunDate();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void getRunById(final ArrayList<String> runIdList) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LocationService_.super.getRunById(runIdList);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void useShouse(final String shouseId) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LocationService_.super.useShouse(shouseId);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void getMedalInBg() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LocationService_.super.getMedalInBg();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class IntentBuilder_
        extends ServiceIntentBuilder<LocationService_.IntentBuilder_>
    {


        public IntentBuilder_(Context context) {
            // Targets LocationService_, so services started from this builder get the
            // background-dispatching overrides.
            super(context, LocationService_.class);
        }

    }

}
