/*
 * Application entry point that sets up process-wide state and owns the connection to the
 * running-engine service. onCreate publishes the static context used by the other classes and
 * gives WebView a per-process data directory. bindService starts MaraRunningService and then binds
 * it on an RxJava new thread. Once connected, the binder is stored statically, a bind broadcast is
 * sent and the caller's callback receives the running state. The static helpers forward listener
 * registration, auth and run-state queries to the stored IRunningEngineService, logging and
 * swallowing most failures.
 */
package com.lorrevex.marathonappforandroid.app;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.hjq.toast.ToastUtils;
import com.nortarix.runservice.util.MaraLogger;
import com.lorrevex.marathonappforandroid.ICallbackListener;
import com.lorrevex.marathonappforandroid.IRunningEngineService;
import com.lorrevex.marathonappforandroid.service.MaraRunningAuthService;
import com.lorrevex.marathonappforandroid.service.MaraRunningService;
import com.lorrevex.marathonappforandroid.util.CommonUtils;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import app.function.ThrowingConsumer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NortaRixApplication extends MultiDexApplication {
	public static final String RECEIVER_ACTION = "mara.auth.receiver";
	public static String emuiVersion;
	/**
	 * Set in onCreate and null before then. GreenDaoManager and NortaRixActivityManager read it
	 * through getAppContext.
	 */
	public static NortaRixApplication appContext;
	public static ServiceConnection serviceConnection;
	/**
	 * Stays null until the first onServiceConnected. The helpers below either check for that null
	 * or catch the resulting NullPointerException.
	 */
	public static IRunningEngineService runningEngineService;
	public static final String TAG = "NortaRix";
	/**
	 * Keeps the last answer from the service, so shouldShowResumeRunningDialog can return it when
	 * a fresh query fails.
	 */
	public static boolean resumeDialogShown = false;
	/**
	 * Created when this class initializes, which loads the native key library through MaraAppKey's
	 * static block before NortaRixCommon reads any key.
	 */
	public static MaraAppKey maraAppKey = new MaraAppKey();
	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Stops the runtime's finalizer watchdog thread so that a slow finalize call cannot time
		// out and end the process. The stop method is looked up on the daemon's superclass and
		// invoked on its static INSTANCE. On runtimes without these members the reflective failure
		// is only logged.
		try{
			Class<?> aClass = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
			Method method = aClass.getSuperclass().getDeclaredMethod("stop");
			method.setAccessible(true);
			Field field = aClass.getDeclaredField("INSTANCE");
			field.setAccessible(true);
			Object o = field.get(null);
			method.invoke(o);
		}
		catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException
				| ClassNotFoundException | NoSuchFieldException ignored){
			Timber.e(ignored);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;
		ToastUtils.init(this);

		webviewSetPath(this);
	}

	public void webviewSetPath( Context context) {
		// From Android P, processes may not share one WebView data directory. Every process except
		// the main one, whose name equals the package name, therefore gets its own suffix.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

			String processName = getProcessName(context);

			if (!getPackageName().equals(processName)) {//判断不等于默认进程名称

				WebView.setDataDirectorySuffix(processName);
			}

		}
	}

	/**
	 * Finds this process's name by matching its pid among the running app processes. Returns null
	 * for a null context or when no entry matches.
	 */
	public String getProcessName(Context context) {

		if (context == null) return null;
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
			if (processInfo.pid == android.os.Process.myPid()) {

				return processInfo.processName;
			}
		}
		return null;

	}


	@Override
	public void onTerminate() {
		super.onTerminate();
		AppStatistics.saveNow();
	}

	public static NortaRixApplication getAppContext() {
		return appContext;
	}

	public static NortaRixApplication getInstance() {
		return appContext;
	}

	public static String getBrand() {
		return Build.BRAND;
	}

	public static String getEMUI() {
		try {
			// Calls the hidden static SystemProperties.get through reflection. The class itself is
			// passed as the ignored receiver. Any failure yields an empty string.
			Class<?> clz = Class.forName("android.os.SystemProperties");// 通过反射获取系统的隐藏信息
			return (String) clz.getDeclaredMethod("get", String.class).invoke(clz,
					"ro.build.version.emui");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getEmuiVersion() {
		// An empty result from getEMUI is cached as well, so a failed lookup is not repeated.
		if (emuiVersion == null) {
			emuiVersion = getEMUI();
		}
		return emuiVersion;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Frees Glide's in-memory image cache and the cached video files when the system reports
		// low memory.
		Glide.get(this).clearMemory();
		CommonUtils.clearCacheVideoFiles();
	}

	public static ServiceConnection getServiceConnection() {
		return serviceConnection;
	}

	public static IRunningEngineService getRunningEngineService() {
		return runningEngineService;
	}

	public static MaraAppKey getMaraAppKey() {
		return maraAppKey;
	}

	public static void registerCallbackListener(ICallbackListener listener) {
		// Does nothing when the listener or the service is null, for example before the first bind
		// completes. Remote failures are only logged.
		if (listener != null && runningEngineService != null) {
			try {
				runningEngineService.reigstCallbackListener(listener);
			} catch (RemoteException | IllegalStateException | NullPointerException e) {
				Timber.e("NortaRixApplication registerCallbackListener ex: ", e);
			}
			return;
		}
	}

	public static void unRegisterCallbackListener(ICallbackListener listener) {
		if (listener != null && runningEngineService != null) {
			try {
				runningEngineService.unreigstCallbackListener(listener);
			} catch (RemoteException | IllegalStateException | NullPointerException e) {
				Timber.e("NortaRixApplication unRegisterCallbackListener ex: ", e);
			}
			return;
		}
	}

	public static void setiRunningEngineService(IRunningEngineService runningEngineService) {
		NortaRixApplication.runningEngineService = runningEngineService;
	}

	public static boolean shouldShowResumeRunningDialog() {
		try {
			// Any failure, including a null service, leaves the previously cached value in place.
			NortaRixApplication.resumeDialogShown = runningEngineService.shouldShowResumeDialog();
			Timber.e("shouldShowResumeDialog method " + NortaRixApplication.resumeDialogShown);
		} catch (RemoteException | NullPointerException | IllegalStateException e) {
			Timber.e("NortaRixApplication shouldShowResumeRunningDialog RemoteException: ", e);
		}
		return NortaRixApplication.resumeDialogShown;
	}

	// 离线鉴权login
	public static void toOfflineAuthEngine() {
		try {
			// Asks the auth service to authenticate offline through the AUTH_OFFLINE extra. A
			// SecurityException from startService is logged, not thrown.
			Intent intent = new Intent(appContext, MaraRunningAuthService.class);
			intent.putExtra("AUTH_OFFLINE", true);
			appContext.startService(intent);
		} catch (SecurityException e) {
			MaraLogger.e(e);
		}
	}

	public static boolean isAndroidQ() {
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;
	}

	public static boolean isRunEngineReady() {
		try {
			// Ready means bound and reporting a successful auth result. Anything else, including a
			// remote failure, returns false.
			if (NortaRixApplication.getRunningEngineService() != null
					&& NortaRixApplication.getRunningEngineService().getAuthResult()) {
				return true;
			}
		} catch (RemoteException e) {
			MaraLogger.e(e);
		}
		return false;
	}

	/**
	 * Starts the service, then binds to it on the scheduler from io.reactivex.schedulers.Schedulers.newThread(). On an error the
	 * callback gets false; on success it gets the running state once connected.
	 */
	public void bindService(ThrowingConsumer<Boolean> callback) {
		Timber.e("NortaRixApplication bindService");
		try {
			// The service is started before binding, so it keeps running once the binding goes
			// away. The Observable emits one empty item on a new thread, and
			// BindServiceSubscriber.onNext performs the actual bind there.
			Intent intent = new Intent(NortaRixApplication.this, MaraRunningService.class);
			startServiceCompactly(NortaRixApplication.this, intent);//启动service
			Observable
					.just("")
					.subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
					.observeOn(io.reactivex.schedulers.Schedulers.newThread())
					.subscribe(new BindServiceSubscriber(this, callback));

		} catch (IllegalStateException e) {
			handleBindError(callback, e);
		} catch (SecurityException e) {
			handleOppoBindError(callback, e);
		}
	}

	/**
	 * Logs the error and reports false to the callback. An exception thrown by the callback itself
	 * is printed, not propagated.
	 */
	public final void handleBindError(ThrowingConsumer<Boolean> callback, Throwable e) {
		Timber.e("--------  NortaRixApplication bindService ex: " + e.getMessage());
		if (callback != null) {
			try {
				callback.accept(false);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * OPPO手机上，出现后台无法后台起服务，
	 * 此处try--catch至少保证程序不会闪退
	 *
	 * @param e
	 */
	public final void handleOppoBindError(ThrowingConsumer<Boolean> callback, SecurityException e) {
		Timber.e("--------  NortaRixApplication bindService oppo ex: " + e, e);
		if (callback != null) {
			try {
				callback.accept(false);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Static bridges that let the nested static subscriber and connection classes reach instance
	 * behaviour through the application reference they hold.
	 */
	public static void reportBindError(NortaRixApplication application, ThrowingConsumer<Boolean> callback, Throwable e) {
		application.handleBindError(callback, e);
	}

	public static ServiceConnection setServiceConnection(ServiceConnection connection) {
		serviceConnection = connection;
		return connection;
	}

	public static IRunningEngineService setRunningEngineService(IRunningEngineService runningEngineService) {
		NortaRixApplication.runningEngineService = runningEngineService;
		return runningEngineService;
	}

	public static void sendBindServiceBroadcast(NortaRixApplication application) {
		application.broadcastBindService();
	}

	public static void forwardRunningState(NortaRixApplication application, ThrowingConsumer<Boolean> callback) {
		application.notifyRunningState(callback);
	}

	/**
	 * Turns the service's integer run state into a boolean through
	 * MaraRunningService.checkIsStarted. On any failure, including a null service, the error is
	 * logged and the callback is not called.
	 */
	public final void notifyRunningState(ThrowingConsumer<Boolean> callback) {
		if (callback != null) {
			try {
				boolean isStarted = MaraRunningService.checkIsStarted(NortaRixApplication.getRunningEngineService().isStartedRun());
				callback.accept(isStarted);
			} catch (Exception e) {
				Timber.e(e);
			}
		}
	}

	public final void broadcastBindService(){//service绑定成功后发送广播
		Intent intent = new Intent();
		intent.setAction("mara.home.activity.bind_service");
		sendBroadcast(intent);
	}

	/**
	 * From Android O, a background app must use startForegroundService; earlier versions use plain
	 * startService.
	 */
	public static void startServiceO(Context context, Intent intent) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			//8.0以上
			context.startForegroundService(intent);
		} else {
			context.startService(intent);
		}
	}

	/**
	 * Calls plain startService on every version. On Android O and later this can throw
	 * IllegalStateException while the app is in the background, which bindService turns into
	 * callback(false).
	 */
	public static void startServiceCompactly(Context context, Intent intent) {
		context.startService(intent);
	}

	/**
	 * Receives the single empty item from bindService's Observable and binds on the observer
	 * thread. It holds the application and callback so the connection can report back to them.
	 */
	private static class BindServiceSubscriber implements Observer<String> {
		private final ThrowingConsumer<Boolean> callback;
		private final NortaRixApplication application;

		BindServiceSubscriber(NortaRixApplication application, ThrowingConsumer<Boolean> callback) {
			this.application = application;
			this.callback = callback;
		}

		@Override
		public void onSubscribe(Disposable d) {

		}

		@Override
		public void onNext(String o) {
			Intent intent = new Intent(application, MaraRunningService.class);
			// Each call creates a new connection and replaces the stored one; the earlier one is
			// unbound first.
			ServiceConnection previous = getServiceConnection();
			if (previous != null) {
				try {
					application.unbindService(previous);
				} catch (IllegalArgumentException e) {
					Timber.e(e);
				}
			}
			setServiceConnection(new BindServiceConnection(this));
			// BIND_AUTO_CREATE creates the service if it is not running. BIND_ABOVE_CLIENT and
			// BIND_IMPORTANT raise the service's importance relative to this app's process.
			application.bindService(intent, getServiceConnection(), BIND_AUTO_CREATE
					| BIND_ABOVE_CLIENT
					| BIND_IMPORTANT);
			Timber.d("--------  NortaRixApplication bindService  time bindService mRunningEngineService before:" + System.currentTimeMillis());
		}

		@Override
		public void onError(Throwable e) {
			try {
				reportBindError(application, callback, e);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		@Override
		public void onComplete() {

		}


		private static class BindServiceConnection implements ServiceConnection {
			private final BindServiceSubscriber subscriber;

			BindServiceConnection(BindServiceSubscriber subscriber) {
				this.subscriber = subscriber;
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// The binder must be stored before forwardRunningState, because notifyRunningState
				// reads it through getRunningEngineService.
				setRunningEngineService(IRunningEngineService.Stub.asInterface(service));//绑定好的service，我们绑定后，同时要把状态给通知出来。

				sendBindServiceBroadcast(subscriber.application);

				forwardRunningState(subscriber.application, subscriber.callback);

				Timber.d("--------  NortaRixApplication bindService  time bindService mRunningEngineService after:" + System.currentTimeMillis());
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				Timber.d("--------  NortaRixApplication bindService  time bindService onServiceDisconnected");
			}
		}
	}


	/**
	 * Queries the service synchronously, passes the boolean to the callback and also returns it.
	 * If the call fails, for example because the service is still null before the first bind, it
	 * returns false and starts a new bind. That bind's connection later delivers the real state to
	 * the same callback.
	 */
	public static boolean isStartedRun(ThrowingConsumer<Boolean> callback) {
		try {
			Timber.e("NortaRixApplication isStartedRun");
			int totalState = runningEngineService.isStartedRun();
			Timber.e("NortaRixApplication isStartedRun, " + totalState);
			boolean currentState = MaraRunningService.checkIsStarted(totalState);
			if (callback != null) {
				callback.accept(currentState);
			}
			return currentState;

		} catch (Exception e) {
			Timber.e("NortaRixApplication isStartedRun ex: ", e);
			bindServiceIfAvailable(callback);
		}
		return false;
	}

	public static void bindServiceIfAvailable(ThrowingConsumer<Boolean> callback) {
		// Before onCreate has set appContext there is no context to bind with, so the request is
		// dropped.
		if (appContext == null) return;
		appContext.bindService(callback);
	}

}
