/*
 * Shows how far GPS locating has got, using three signal-bar images and a tip view, and takes its
 * data from the running-engine service held by the application. startLocating first puts the view
 * in the searching state, then registers a new LocationEngineCallback and asks the service to
 * start locating. Each callback is moved onto the Android main thread before it touches any view.
 * Before the first valid location, callbacks only redraw the bars from the reported strength. The
 * first valid one hides the tip, shows full bars and reports the fix, and later ones pass
 * coordinates to the GpsStatusCallback. stopLocating unregisters the callback and can also stop
 * the service's locating.
 */
package com.lorrevex.marathonappforandroid.widget;

import static com.lorrevex.marathonappforandroid.service.MaraRunningService.GpsSignalStrength.FALLBACK_WITH_PEDOMETER;
import static com.lorrevex.marathonappforandroid.service.MaraRunningService.GpsSignalStrength.STRONG;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorrevex.marathonappforandroid.ICallbackListener;
import com.lorrevex.marathonappforandroid.IRunningEngineService;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.RunRecordDisplay;
import com.lorrevex.marathonappforandroid.map.MaraLatLng;
import com.lorrevex.marathonappforandroid.service.MaraRunningService.GpsSignalStrength;

import java.lang.ref.WeakReference;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

/**
 * Inflates widget_gps_status_viewer into itself; the selected state is switched on once a fix
 * arrives and off when locating restarts.
 */
public class GpsStatusViewer extends RelativeLayout {

    private ImageView ivGpsSignal1;
    private ImageView ivGpsSignal2;
    private ImageView ivGpsSignal3;
    private View tvTip;
    /**
     * Listener registered with the application; startLocating replaces it only after unregistering
     * the previous one.
     */
    private LocationEngineCallback mEngineCallback;
    private IRunningEngineService mEngineService;
    /**
     * Becomes true at the first valid location; nothing in this class sets it back to false,
     * because startLocating returns before calling notifyStatus(false) once it is set.
     */
    private boolean mIsLocationFixed;
    /**
     * Optional listener; every notify method checks it for null.
     */
    private GpsStatusCallback callback;

    public GpsStatusViewer(Context context) {
        this(context, null);
    }

    public GpsStatusViewer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GpsStatusViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because the root is this, the layout's children are attached to this view, so
        // contentView is this view itself and the lookups below search it.
        View contentView = View.inflate(context, R.layout.widget_gps_status_viewer, this);
        ivGpsSignal1 = (ImageView) contentView.findViewById(R.id.iv_gps_signal1);
        ivGpsSignal2 = (ImageView) contentView.findViewById(R.id.iv_gps_signal2);
        ivGpsSignal3 = (ImageView) contentView.findViewById(R.id.iv_gps_signal3);
        tvTip = contentView.findViewById(R.id.tv_tip);
    }

    /**
     * Called from LocationEngineCallback, possibly on a binder thread. The work is re-emitted
     * through observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) so view changes run on that scheduler rather than the caller's
     * thread; the emitted value itself is unused.
     */
    private void onLocationChanged(final MaraLatLng loc, final boolean isValid, final int strength) {
        Observable.just("").observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                        // After the fix, isValid and strength are ignored and only the coordinates
                        // are passed on, so loc must not be null on this path.
                        if (mIsLocationFixed) {
                            notifyLocationChanged(loc.getLat(), loc.getLng());
                            return;
                        }

                        // The first valid location switches the view to its fixed state in one
                        // step: flag, listener, tip, selected state and full bars.
                        if (isValid) {
                            mIsLocationFixed = true;
                            notifyStatus(true);
                            tvTip.setVisibility(GONE);
                            setSelected(true);
                            updateSignalStrength(STRONG);
                        } else {
                            GpsSignalStrength signalStrength;
                            // Converts the int to the enum by ordinal, so strength 1 picks the
                            // second declared constant, and any value at or beyond the number of
                            // constants becomes FALLBACK_WITH_PEDOMETER.
                            if (strength >= GpsSignalStrength.values().length) {
                                signalStrength = FALLBACK_WITH_PEDOMETER;
                            } else {
                                signalStrength = GpsSignalStrength.values()[strength];
                            }
                            updateSignalStrength(signalStrength);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * On its only call path the flag is already true; it then forwards the coordinates if a
     * listener is set.
     */
    private void notifyLocationChanged(double lat, double lng) {
        mIsLocationFixed = true;
        if (callback != null) {
            callback.onLocationChanged(lat, lng);
        }
    }

    /**
     * Unregisters the current listener without clearing the field, so a second call passes the
     * same object again.
     */
    private void stopListenToLocationChanged() {
        if (mEngineCallback != null) {
            NortaRixApplication.unRegisterCallbackListener(mEngineCallback);
        }
    }

    /**
     * ivGpsSignal1 gets the value named strongStrength. STRONG fills all three bars, and WEAK
     * shows only ivGpsSignal1, with the weak shape. Every other value, FALLBACK_WITH_PEDOMETER
     * included, shows three empty bars.
     */
    private void updateSignalStrength(GpsSignalStrength strength) {
        int weekStrength, mediumStrength, strongStrength;
        switch (strength) {
            case STRONG: {
                strongStrength = R.drawable.shape_gps_strong;
                mediumStrength = R.drawable.shape_gps_strong;
                weekStrength = R.drawable.shape_gps_strong;
                break;
            }
            case WEAK: {
                strongStrength = R.drawable.shape_gps_weak;
                mediumStrength = R.drawable.shape_gps_none;
                weekStrength = R.drawable.shape_gps_none;
                break;
            }
            default: {
                strongStrength = R.drawable.shape_gps_none;
                mediumStrength = R.drawable.shape_gps_none;
                weekStrength = R.drawable.shape_gps_none;
            }
        }
        ivGpsSignal1.setImageResource(strongStrength);
        ivGpsSignal2.setImageResource(mediumStrength);
        ivGpsSignal3.setImageResource(weekStrength);
    }

    public boolean isLocationFixed() {
        return mIsLocationFixed;
    }

    public void setGpsStatusListener(GpsStatusCallback callback) {
        this.callback = callback;
    }

    /**
     * Stores the state before calling the listener, so isLocationFixed() already returns the new
     * value inside onStatusChanged.
     */
    private void notifyStatus(boolean isFixed) {
        mIsLocationFixed = isFixed;
        if (callback != null) {
            callback.onStatusChanged(isFixed);
        }
    }

    /**
     * The view is reset to searching (tip visible, not selected, empty bars) before the service
     * lookup, so it shows searching even when no service is available and nothing gets registered.
     */
    public void startLocating() {
        if (mIsLocationFixed) {
            return;
        }
        notifyStatus(false);
        tvTip.setVisibility(VISIBLE);
        setSelected(false);
        updateSignalStrength(FALLBACK_WITH_PEDOMETER);
        try {
            mEngineService = NortaRixApplication.getRunningEngineService();
            if (mEngineService == null) return;
            // Removes the listener from a previous call so the service does not keep two callbacks
            // that lead to this view.
            stopListenToLocationChanged();
            mEngineCallback = new LocationEngineCallback(this);
            NortaRixApplication.registerCallbackListener(mEngineCallback);
            mEngineService.startLocation();
        } catch (Exception e) {
            timber.log.Timber.e("gps status start loc ex " + e.getMessage());
        }
    }

    /**
     * Always unregisters the listener; it asks the service to stop locating only when
     * unBindService is true, using the service taken by the last startLocating.
     */
    public void stopLocating(boolean unBindService) {
        stopListenToLocationChanged();
        if (unBindService) {
            try {
                mEngineService.stopLocation();
            } catch (Exception e) {
                timber.log.Timber.e("gps status stop loc ex " + e.getMessage());
            }
        }
    }

    /**
     * The binder stub through which the service reports events. It holds the view only weakly, so
     * the service's reference to it does not keep the view alive. Only onLocationChanged is acted
     * on.
     */
    public final static class LocationEngineCallback extends ICallbackListener.Stub {

        private WeakReference<GpsStatusViewer> viewModelWeakReference;

        public LocationEngineCallback(GpsStatusViewer gpsStatusViewer) {
            if (gpsStatusViewer != null) {
                viewModelWeakReference = new WeakReference<>(gpsStatusViewer);
            }
        }

        @Override
        public void callBack(RunRecordDisplay runRecordDisplay) throws RemoteException {

        }

        @Override
        public void locationSuccess() throws RemoteException {

        }

        @Override
        public void onPauseStatusChanged(boolean isPause) throws RemoteException {

        }

        @Override
        public void onLocationChanged(MaraLatLng loc, boolean isValid, int strength) throws RemoteException {
            // The event is dropped if the stub was built with a null view or the view has been
            // collected.
            if (viewModelWeakReference != null && viewModelWeakReference.get() != null) {
                viewModelWeakReference.get().onLocationChanged(loc, isValid, strength);
            }
        }

        @Override
        public void onHrDeviceStatusChanged(int status) throws RemoteException {

        }

        @Override
        public void onHrDeviceDataChanged(int hr) throws RemoteException {

        }

        @Override
        public void onHrDeviceFound(String address, String name) throws RemoteException {

        }

        @Override
        public void onHrDeviceErrorOccurred(int errorCode) throws RemoteException {

        }
    }

    /**
     * onStatusChanged reports changes to the fix state; onLocationChanged receives coordinates,
     * but only for callbacks that arrive after the fix.
     */
    public interface GpsStatusCallback {

        void onLocationChanged(double lat, double lng);

        void onStatusChanged(boolean isFixed);
    }
}
