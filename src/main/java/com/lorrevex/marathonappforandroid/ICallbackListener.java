package com.lorrevex.marathonappforandroid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.lorrevex.marathonappforandroid.bean.RunRecordDisplay;
import com.lorrevex.marathonappforandroid.map.MaraLatLng;

/**
 * Callbacks from the run engine service to the screens that registered with it.
 * Written as the AIDL compiler writes it.
 */
public interface ICallbackListener extends IInterface {

    abstract class Stub extends Binder implements ICallbackListener {
        private static final String DESCRIPTOR = "com.lorrevex.marathonappforandroid.ICallbackListener";
        static final int TRANSACTION_callBack = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onLocationChanged = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_locationSuccess = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onHrDeviceFound = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onHrDeviceStatusChanged = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onHrDeviceErrorOccurred = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onHrDeviceDataChanged = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_onPauseStatusChanged = IBinder.FIRST_CALL_TRANSACTION + 7;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself when the binder lives in this process, else a proxy.
         */
        public static ICallbackListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICallbackListener) {
                return (ICallbackListener) iin;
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
                case TRANSACTION_callBack: {
                    data.enforceInterface(DESCRIPTOR);
                    RunRecordDisplay display = data.readInt() != 0 ? RunRecordDisplay.CREATOR.createFromParcel(data) : null;
                    callBack(display);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLocationChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    MaraLatLng latLng = data.readInt() != 0 ? MaraLatLng.CREATOR.createFromParcel(data) : null;
                    boolean isVisible = data.readInt() != 0;
                    int type = data.readInt();
                    onLocationChanged(latLng, isVisible, type);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_locationSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    locationSuccess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onHrDeviceFound: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    String address = data.readString();
                    onHrDeviceFound(name, address);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onHrDeviceStatusChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int status = data.readInt();
                    onHrDeviceStatusChanged(status);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onHrDeviceErrorOccurred: {
                    data.enforceInterface(DESCRIPTOR);
                    int type = data.readInt();
                    onHrDeviceErrorOccurred(type);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onHrDeviceDataChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int bpm = data.readInt();
                    onHrDeviceDataChanged(bpm);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPauseStatusChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean isPause = data.readInt() != 0;
                    onPauseStatusChanged(isPause);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ICallbackListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void callBack(RunRecordDisplay display) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (display != null) { _data.writeInt(1); display.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_callBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLocationChanged(MaraLatLng latLng, boolean isVisible, int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (latLng != null) { _data.writeInt(1); latLng.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeInt(isVisible ? 1 : 0);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_onLocationChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void locationSuccess() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_locationSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onHrDeviceFound(String name, String address) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    _data.writeString(address);
                    mRemote.transact(Stub.TRANSACTION_onHrDeviceFound, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onHrDeviceStatusChanged(int status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    mRemote.transact(Stub.TRANSACTION_onHrDeviceStatusChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onHrDeviceErrorOccurred(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_onHrDeviceErrorOccurred, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onHrDeviceDataChanged(int bpm) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(bpm);
                    mRemote.transact(Stub.TRANSACTION_onHrDeviceDataChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPauseStatusChanged(boolean isPause) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isPause ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_onPauseStatusChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void callBack(RunRecordDisplay display) throws RemoteException;

    void onLocationChanged(MaraLatLng latLng, boolean isVisible, int type) throws RemoteException;

    void locationSuccess() throws RemoteException;

    void onHrDeviceFound(String name, String address) throws RemoteException;

    void onHrDeviceStatusChanged(int status) throws RemoteException;

    void onHrDeviceErrorOccurred(int type) throws RemoteException;

    void onHrDeviceDataChanged(int bpm) throws RemoteException;

    void onPauseStatusChanged(boolean isPause) throws RemoteException;
}
