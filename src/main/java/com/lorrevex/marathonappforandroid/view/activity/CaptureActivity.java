/*
 * Scans QR codes from a live camera preview or from a gallery image and acts on the decoded text.
 * onResume builds a fresh CameraManager and opens the camera at once if the preview surface still
 * exists; otherwise it waits for surfaceCreated. onPause quits the decode handler and closes the
 * camera. handleDecode routes content that QrContentParser understands, opens web links on one
 * supported domain, and otherwise shows a not-supported message and restarts the preview.
 * hasSurface, cameraManager and captureHandler are the state these callbacks share.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qw.soul.permission.SoulPermission;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import com.lorrevex.marathonappforandroid.eventbus.ThirdPartyRequestFinishedEvent;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.util.qrCode.CaptureActivityHandler;
import com.lorrevex.marathonappforandroid.util.qrCode.QrContentParser;
import com.lorrevex.marathonappforandroid.util.qrCode.ViewfinderView;
import com.lorrevex.marathonappforandroid.util.qrCode.camera.CameraManager;
import com.lorrevex.marathonappforandroid.widget.StoragePermissionDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.reactivestreams.Publisher;

import java.io.IOException;
import java.util.Collection;

import io.reactivex.Flowable;

import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;
import com.qw.soul.permission.bean.Permission;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import nc.Logger;

public final class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {
    public static final String TAG =
            CaptureActivity.class.getSimpleName();

    /**
     * Recreated in every onResume and closed in onPause, so it is only usable between those two
     * calls.
     */
    public CameraManager cameraManager;
    /**
     * Null whenever the camera is not running: initCamera creates it only after openDriver
     * succeeds, and onPause quits and clears it.
     */
    public CaptureActivityHandler captureHandler;
    /**
     * True from surfaceCreated until surfaceDestroyed; onResume uses it to decide whether to open
     * the camera now or wait for the callback.
     */
    public boolean hasSurface;
    public TextView fromGalleryView;
    /**
     * Reset to null in every onResume, together with characterSet, and passed as-is to each new
     * CaptureActivityHandler.
     */
    public Collection<BarcodeFormat> decodeFormats;
    public String characterSet;
    public ViewfinderView viewfinderView;


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    public void onCreate(Bundle icicle) {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(icicle);

        // Registered so onFinishActivity can close this screen; onDestroy undoes it before calling
        // super.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SurfaceView previewView = findViewById(R.id.preview_view);
        RelativeLayout toolBar = findViewById(R.id.toolbar);
        StatusBarUtil.setPaddingSmart(this, previewView);
        setNavigationBarTransparent();
        setSystemBarTheme(true);
        hasSurface = false;
        // The on-screen back button finishes without setting a result, while the hardware back key
        // in onKeyDown also sets RESULT_CANCELED.
        findViewById(R.id.btn_back).setOnClickListener(this::onBackClick);
        fromGalleryView = findViewById(R.id.tv_from_gallery);
        // onClick is registered only on this view here, and it treats every click as a gallery
        // pick.
        fromGalleryView.setOnClickListener(this);
        // Posted to the toolbar's queue so the margin is set after the view is attached.
        toolBar.post(()->adjustToolbarMargin(toolBar));
    }

    private void onBackClick(View v){
        finish();
    }

    // 让标题栏位于状态栏下方
    private void adjustToolbarMargin(RelativeLayout toolBar){
        RelativeLayout.LayoutParams toolBarLayoutParams = (RelativeLayout.LayoutParams) toolBar.getLayoutParams();
        toolBarLayoutParams.topMargin = StatusBarUtil.getStatusBarHeight(mActivity);
        toolBar.setLayoutParams(toolBarLayoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new manager on each resume, because onPause closed the previous one's driver.
        cameraManager = new CameraManager(getApplication());

        viewfinderView =findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);

        // Cleared so initCamera builds a fresh handler bound to the new camera manager.
        captureHandler = null;
        showViewfinder();

        decodeFormats = null;
        characterSet = null;

        SurfaceView surfaceView = findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // surface仍旧存在，surfaceCreated()不会调用，因此在这里初始化camera
            initCamera(surfaceHolder);
        } else {
            // 等待surfaceCreated()来初始化camera
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    public void onPause() {
        // The decode handler is stopped and cleared before the driver is closed. While it is null,
        // restartPreviewAfterDelay posts nothing until initCamera runs again.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        cameraManager.closeDriver();
        // If no surface exists, the callback added in onResume is removed so a later
        // surfaceCreated cannot open the camera while paused; the next onResume adds it again.
        if (!hasSurface) {
            SurfaceView surfaceView = findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the back key: RESULT_CANCELED is set and the screen closes without passing
            // the key to super.
            setResult(Activity.RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here. initCamera then returns early on it.
        if (holder == null) {
            Logger.error(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Guard so a repeated callback for the same surface opens the camera only once.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag changes here; the camera itself is closed in onPause.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Opens the camera on the given surface and then creates the decode handler if none exists. A
     * null holder or an already-open camera is logged and ignored. An IOException or any
     * RuntimeException from opening is logged and passed to onCameraOpenFailed, and no handler is
     * created.
     */
    public final void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            Logger.warn(TAG, "No SurfaceHolder provided");
            return;
        }
        if (cameraManager.isOpen()) {
            Logger.warn(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }

        try {
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet, cameraManager);
            }
        } catch (IOException ioe) {
            Logger.warn(TAG, ioe);
            onCameraOpenFailed();
        } catch (RuntimeException e) {
            Logger.warn(TAG, "Unexpected error initializing camera", e);
            onCameraOpenFailed();
        }
    }

    public final void onCameraOpenFailed(){

    }

    public final void showViewfinder() {
        viewfinderView.setVisibility(View.VISIBLE);
    }

    public static ViewfinderView viewfinderOf(CaptureActivity activity){
        return activity.viewfinderView;
    }

    /**
     * Posts R.id.restart_preview to the handler after delayMS; without a handler, only the
     * viewfinder is made visible.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
        showViewfinder();
    }

    /**
     * Acts on decoded content in priority order. A RouterEntity from QrContentParser is routed,
     * and the screen stays open. Otherwise, text that parses as a URI with a supported host opens
     * through Navigator.startWebpageActivity, and this screen finishes. Anything else, including
     * empty text or a null result, shows the not-supported message and restarts the preview at
     * once. For example, a link on an unsupported host reaches the last branch and scanning
     * resumes.
     */
    public void handleDecode( Result obj) {
        if (obj != null) {
            String text = obj.getText();
            RouterEntity centerEntity = QrContentParser. parse(text);
            if(centerEntity != null){
                RouteManager.getInstance().route(centerEntity);
            }else if(!TextUtils.isEmpty(text)){
                Uri uri = Uri.parse(text);
                // Plain text with no scheme has no host, so it falls through to the not-supported
                // branch.
                if(uri != null&& !TextUtils.isEmpty(uri.getHost())&& isSupportedHost(uri.getHost())){
                    Navigator.startWebpageActivity(this, uri.toString(),"");
                    finish();
                }else {
                    viewfinderView.showMessage(getString(R.string.qr_scan_not_support));
                    restartPreviewAfterDelay(0L);
                }

            }else{
                viewfinderView.showMessage(getString(R.string.qr_scan_not_support));
                restartPreviewAfterDelay(0L);
            }
        }else{
            viewfinderView.showMessage(getString(R.string.qr_scan_not_support));
            restartPreviewAfterDelay(0L);
        }
    }

    /**
     * Case-insensitive match using Locale.ROOT, so the result does not depend on the device
     * language. A host matches if it equals the domain or ends with a dot followed by the domain.
     * A host that merely ends with the same letters without that dot does not match, and an
     * upper-case form of the domain matches after lowering.
     */
    private static boolean isSupportedHost(String host) {
        String lowerHost = host.toLowerCase(java.util.Locale.ROOT);
        return lowerHost.equals("sample-app.example") || lowerHost.endsWith(".sample-app.example");
    }

    /**
     * Returns the decode handler typed as a plain Handler, or null while the camera is not
     * running.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the one used by the gallery pick in onClick; a null intent is ignored,
        // and resultCode is not checked.
        if (requestCode == 2 && data != null) {
            decodeFromGallery(data.getData());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Asks for WRITE_EXTERNAL_STORAGE before opening the picker. If it is granted, an
        // ACTION_PICK intent for any image type starts with request code 2. If it is denied, a
        // StoragePermissionDialog is created with this activity as its intent listener.
        SoulPermission.getInstance().checkAndRequestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, new CheckRequestPermissionListener () {
                    @Override
                    public void onPermissionOk(Permission result) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 2);
                    }

                    @Override
                    public void onPermissionDenied(Permission result) {
                        StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog(CaptureActivity.this,false);
                        storagePermissionDialog.setHandlerIntentListener(CaptureActivity.this);
                    }
                });
    }


    @Subscribe
    public void onFinishActivity(ThirdPartyRequestFinishedEvent thirdPartyRequestFinishedEvent){
        // Only events naming exactly this class close the screen; events for other classes or with
        // no class are ignored.
        if(thirdPartyRequestFinishedEvent.getClazz()!=null&&thirdPartyRequestFinishedEvent.getClazz().equals(CaptureActivity.class)){
            finish();
        }
    }

    /**
     * Decodes a picked image on the io scheduler and delivers the outcome on the main thread; a
     * null URI just restarts the preview. A failed decode yields null, which Flowable.just
     * rejects, so failures and exceptions both end in onError. onError restarts the preview and
     * shows the not-found message.
     */
    public final void decodeFromGallery(Uri inputUri) {
        if (inputUri == null) {
            restartPreviewAfterDelay(0);
            return;
        }
        registerSubscription(Flowable.just(inputUri)
                .subscribeOn(Schedulers.io()).filter(CaptureActivity::isNonNullUri)
                .flatMap(this::decodeQrObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<Result>(){
                    @Override
                    public void onNext(Result result) {
                        if(result == null){
                            viewfinderOf(CaptureActivity.this).showMessage(getString(R.string.can_find_qr));
                        }else {
                            handleDecode(result);
                        }
                    }
                    @Override
                    public void onComplete() {
                        // Runs after a successful onNext as well, so the preview restarts whatever
                        // handleDecode did.
                        restartPreviewAfterDelay(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        restartPreviewAfterDelay(0);
                        viewfinderOf(CaptureActivity.this).showMessage(getString(R.string.can_find_qr));
                    }
                })
        );
    }

    public static  boolean isNonNullUri(Uri uri) throws Exception{
        return uri !=null;
    }

    private Publisher<Result> decodeQrObservable(Uri uri) throws Exception {
            return Flowable.just(decodeQrFromUri(uri));
    }

    /**
     * Loads the image as a Bitmap and copies its pixels into an int array. The pixels pass through
     * RGBLuminanceSource and HybridBinarizer to a MultiFormatReader with no hints, which tries all
     * its readers. Returns null when loading throws IOException or when decoding throws, for
     * example when no code is found; both are logged.
     */
    public final Result decodeQrFromUri(Uri uri) {
        Bitmap image = null;
        try {
            image = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            Logger.error(TAG,e);
            return null;
        }

        // One int per pixel, so a 1080 × 1920 image needs 2,073,600 entries.
        int[] intArray = new int[image.getWidth() * image.getHeight()];
        // copy pixel data from the Bitmap into the 'intArray' array
        image.getPixels(intArray, 0, image.getWidth(), 0, 0,
                image.getWidth(), image.getHeight());

        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), intArray);

        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

        Reader reader = new MultiFormatReader();

        Result result = null;
        try {
            result = reader.decode(bitmap);

        } catch (Exception e) {
            Logger.error(TAG, e);
        }

        return result;
    }
}
