package com.lorrevex.marathonappforandroid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import com.lorrevex.marathonappforandroid.bean.RunRecordDisplay;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.map.MaraLatLng;
import java.util.List;

/**
 * Binder interface of the run engine service (MaraRunningService): run control, live data,
 * location and heart-rate device pairing. Written as the AIDL compiler writes it.
 */
public interface IRunningEngineService extends IInterface {

    abstract class Stub extends Binder implements IRunningEngineService {
        private static final String DESCRIPTOR = "com.lorrevex.marathonappforandroid.IRunningEngineService";
        static final int TRANSACTION_startRun = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_pauseRun = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_continueRun = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_restoreRun = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setSelectMode = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_stopRun = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_isStartedRun = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_shouldShowResumeDialog = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getLastDisplayData = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_startLocation = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_stopLocation = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_reigstCallbackListener = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_unreigstCallbackListener = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_getAuthResult = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_getRunningMode = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_isRunPaused = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_isRunTooShort = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_getLastUpdateTime = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_getRunRecordData = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_getAllPoints = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_refreshConfig = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_pairHrDevice = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_cancelPairedHrDevice = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_startFindHrDevice = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_stopFindHrDevice = IBinder.FIRST_CALL_TRANSACTION + 24;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself when the binder lives in this process, else a proxy.
         */
        public static IRunningEngineService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRunningEngineService) {
                return (IRunningEngineService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_startRun: {
                    data.enforceInterface(DESCRIPTOR);
                    startRun();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pauseRun: {
                    data.enforceInterface(DESCRIPTOR);
                    pauseRun();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_continueRun: {
                    data.enforceInterface(DESCRIPTOR);
                    continueRun();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_restoreRun: {
                    data.enforceInterface(DESCRIPTOR);
                    restoreRun();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSelectMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int mode = data.readInt();
                    setSelectMode(mode);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopRun: {
                    data.enforceInterface(DESCRIPTOR);
                    stopRun();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isStartedRun: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = isStartedRun();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_shouldShowResumeDialog: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = shouldShowResumeDialog();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getLastDisplayData: {
                    data.enforceInterface(DESCRIPTOR);
                    RunRecordDisplay _result = getLastDisplayData();
                    reply.writeNoException();
                    if (_result != null) { reply.writeInt(1); _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_startLocation: {
                    data.enforceInterface(DESCRIPTOR);
                    startLocation();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopLocation: {
                    data.enforceInterface(DESCRIPTOR);
                    stopLocation();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reigstCallbackListener: {
                    data.enforceInterface(DESCRIPTOR);
                    ICallbackListener callbackListener = ICallbackListener.Stub.asInterface(data.readStrongBinder());
                    reigstCallbackListener(callbackListener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unreigstCallbackListener: {
                    data.enforceInterface(DESCRIPTOR);
                    ICallbackListener callbackListener = ICallbackListener.Stub.asInterface(data.readStrongBinder());
                    unreigstCallbackListener(callbackListener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAuthResult: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = getAuthResult();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getRunningMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getRunningMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isRunPaused: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = isRunPaused();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isRunTooShort: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = isRunTooShort();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getLastUpdateTime: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = getLastUpdateTime();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getRunRecordData: {
                    data.enforceInterface(DESCRIPTOR);
                    RunRecordBriefBean _result = getRunRecordData();
                    reply.writeNoException();
                    if (_result != null) { reply.writeInt(1); _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_getAllPoints: {
                    data.enforceInterface(DESCRIPTOR);
                    List<MaraLatLng> _result = getAllPoints();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_refreshConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    refreshConfig();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pairHrDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    String deviceName = data.readString();
                    String deviceAddress = data.readString();
                    pairHrDevice(deviceName, deviceAddress);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancelPairedHrDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    cancelPairedHrDevice();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startFindHrDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    startFindHrDevice();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopFindHrDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    stopFindHrDevice();
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRunningEngineService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void startRun() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startRun, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pauseRun() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_pauseRun, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void continueRun() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_continueRun, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void restoreRun() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_restoreRun, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSelectMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_setSelectMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopRun() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopRun, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int isStartedRun() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isStartedRun, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean shouldShowResumeDialog() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_shouldShowResumeDialog, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public RunRecordDisplay getLastDisplayData() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                RunRecordDisplay _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLastDisplayData, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0 ? RunRecordDisplay.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void startLocation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startLocation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopLocation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopLocation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void reigstCallbackListener(ICallbackListener callbackListener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callbackListener != null ? callbackListener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_reigstCallbackListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unreigstCallbackListener(ICallbackListener callbackListener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callbackListener != null ? callbackListener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_unreigstCallbackListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getAuthResult() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAuthResult, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRunningMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRunningMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isRunPaused() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isRunPaused, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isRunTooShort() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isRunTooShort, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long getLastUpdateTime() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLastUpdateTime, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public RunRecordBriefBean getRunRecordData() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                RunRecordBriefBean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRunRecordData, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0 ? RunRecordBriefBean.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<MaraLatLng> getAllPoints() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<MaraLatLng> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAllPoints, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(MaraLatLng.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void refreshConfig() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_refreshConfig, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pairHrDevice(String deviceName, String deviceAddress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceName);
                    _data.writeString(deviceAddress);
                    mRemote.transact(Stub.TRANSACTION_pairHrDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancelPairedHrDevice() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_cancelPairedHrDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startFindHrDevice() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startFindHrDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopFindHrDevice() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopFindHrDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void startRun() throws RemoteException;

    void pauseRun() throws RemoteException;

    void continueRun() throws RemoteException;

    void restoreRun() throws RemoteException;

    void setSelectMode(int mode) throws RemoteException;

    void stopRun() throws RemoteException;

    int isStartedRun() throws RemoteException;

    boolean shouldShowResumeDialog() throws RemoteException;

    RunRecordDisplay getLastDisplayData() throws RemoteException;

    void startLocation() throws RemoteException;

    void stopLocation() throws RemoteException;

    void reigstCallbackListener(ICallbackListener callbackListener) throws RemoteException;

    void unreigstCallbackListener(ICallbackListener callbackListener) throws RemoteException;

    boolean getAuthResult() throws RemoteException;

    int getRunningMode() throws RemoteException;

    boolean isRunPaused() throws RemoteException;

    boolean isRunTooShort() throws RemoteException;

    long getLastUpdateTime() throws RemoteException;

    RunRecordBriefBean getRunRecordData() throws RemoteException;

    List<MaraLatLng> getAllPoints() throws RemoteException;

    void refreshConfig() throws RemoteException;

    void pairHrDevice(String deviceName, String deviceAddress) throws RemoteException;

    void cancelPairedHrDevice() throws RemoteException;

    void startFindHrDevice() throws RemoteException;

    void stopFindHrDevice() throws RemoteException;
}
