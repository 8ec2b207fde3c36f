// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions): asks Android for permissions through a headless fragment and emits whether all were granted (isGranted, request).
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    /** The fragment need not be attached yet; it must be when a permission is checked or asked. */
    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Context context() {
        return fragment != null ? fragment.requireContext() : activity;
    }

    private FragmentManager fragmentManager() {
        return fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when every permission is granted, asking Android for the missing ones. */
    public Answer request(final String... permissions) {
        return new Answer(Observable.defer(() -> {
            boolean allGranted = true;
            for (String permission : permissions) {
                allGranted &= isGranted(permission);
            }
            if (allGranted) {
                return Observable.just(true);
            }
            return headlessFragment().request(permissions);
        }));
    }

    private RxPermissionsFragment headlessFragment() {
        FragmentManager manager = fragmentManager();
        RxPermissionsFragment headless = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (headless == null) {
            headless = new RxPermissionsFragment();
            manager.beginTransaction().add(headless, TAG).commitNow();
        }
        return headless;
    }

    /** The answer of a request. */
    public static final class Answer extends Observable<Boolean> {
        private final Observable<Boolean> source;

        Answer(Observable<Boolean> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(Observer<? super Boolean> observer) {
            source.subscribe(observer);
        }
    }
}
