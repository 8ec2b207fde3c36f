/*
 * Runs a two-step identity card capture: camera preview frames go to a background thread that asks
 * a quality assessor whether the card inside the on-screen indicator is usable, first for the
 * front side and then for the back. onResume posts checkAuthorization, whose AuthTask success
 * initialises the assessor and calls refreshCardSide. The camera opens only once both the texture
 * surface and the assessor are ready. A passing frame stops the camera and encodes the cropped
 * card twice, then either prompts for the back side or uploads both images and returns the server
 * result; hints and dialogs reach the UI through MainHandler.
 */
package com.ixlelor.facerecognition.face;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlelor.base.baseActivity.ActivityStack;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.fql_pay.R;
import com.ixlelor.net.NetworkCallback;
import com.ixlelor.net.NetworkException;
import com.ixlelor.net.NetworkRequest;
import com.ixlelor.tools.Base64Utils;
import com.ixlelor.tools.PermissionUtils;
import com.ixlelor.tools.UiUtils;
import com.ixlelor.view.CustomDialog;
import com.ixlelor.web.action.IDCardAction;
import com.ixlelor.web.base.EventReporter;
import com.megvii.idcard.util.RotateUtil;
import com.megvii.idcard.util.Util;
import com.megvii.idcard.view.IDCardIndicator;
import com.megvii.idcardquality.IDCardQualityAssessment;
import com.megvii.idcardquality.IDCardQualityResult;
import com.megvii.idcardquality.bean.IDCardAttr;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public class CustomIDCardScanActivity extends Activity implements
		Camera.PreviewCallback, TextureView.SurfaceTextureListener
{
	private static final String TAG = CustomIDCardScanActivity.class
			.getSimpleName();

	private LinearLayout progressContainer;
	private TextView progressDesc;
	private TextureView textureView;
	private IDCardIndicator indicator;
	private Dialog dialog;
	private MainHandler handler;
	private Camera camera;
	private Camera.Size previewSize = null;
	/**
	 * Created lazily by onPreviewFrame on the camera callback thread and set back to null by
	 * releaseDecodeThread, so the next preview frame starts a fresh thread.
	 */
	private volatile DecodeThread decodeThread = null;
	private AuthTask authTask;

	private IDCardQualityAssessment qualityAssessment;

	private IDCardAttr.IDCardSide cardSide;

	/**
	 * Which side is being scanned; read by the decode thread and the upload callback, set to false
	 * by the front-done dialog and reset to true when the upload fails.
	 */
	private volatile boolean frontSide = true;
	/**
	 * When true, frames are rotated by cameraOrientation before assessment, and the view and
	 * indicator are sized with preview width and height swapped.
	 */
	private volatile boolean needRotation = false;
	private volatile boolean surfaceReady = false;
	/**
	 * Becomes true only after AuthTask succeeds and qualityAssessment.init returns true;
	 * startCameraIfReady will not open the camera before then.
	 */
	private volatile boolean assessmentReady = false;
	/**
	 * Stops the camera being opened twice; releaseCamera clears it so a later refreshCardSide can
	 * open the camera again.
	 */
	private volatile boolean cameraStarting = false;

	/**
	 * Capacity-one queue created on the first preview frame, so it never holds more than one
	 * pending frame for the decode thread.
	 */
	private volatile LinkedBlockingDeque<byte[]> frameQueue;

	private int cameraOrientation;
	private String orderId = null;
	/**
	 * Raw strings are the higher-quality encodings sent for upload; Js strings are the smaller
	 * encodings handed to IDCardAction when fromJs is set.
	 */
	private String frontRawImage = null;
	private String backRawImage = null;
	private String frontJsImage = null;
	private String backJsImage = null;
	private int faceIdentificationType = 0;	//人脸识别类型
	private boolean fromJs = false;
	public static final String EXTRA_FROM_JS = "from_js";		//是否来自JS调用，如果是的话，需要回调
	public static final String EXTRA_ORDER_ID = "order_id";

	/**
	 * Sent with the upload only when faceIdentificationType is nonzero; otherwise the face type
	 * and both product fields go out empty.
	 */
	private static final String PRODUCT_CODE = "02";
	private static final String PRODUCT_TYPE = "Basic";

	@Override
	public void finish() {
		UiUtils.dismissDialog(dialog);
		ActivityStack.remove(this);
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.add(this);
		setContentView(R.layout.idcardscan_layout);
		fromJs = getIntent().getBooleanExtra(EXTRA_FROM_JS, false);
		orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);

		progressContainer = findViewById(R.id.mLlPbContainer);

		progressDesc = findViewById(R.id.mTvPbDesc);
		indicator = findViewById(R.id.idcardscan_layout_indicator);
		textureView = findViewById(R.id.idcardscan_layout_surface);
		textureView.setSurfaceTextureListener(this);

		handler = new MainHandler();

		qualityAssessment = new IDCardQualityAssessment();

		// Read through getIntExtraOrDefault, so an intent without extras yields 0, which later
		// means no face fields in the upload.
		faceIdentificationType = getIntExtraOrDefault("face_identification_type", 0);

		textureView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				triggerAutoFocus();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ActivityStack.remove(this);
		// Authorisation is cancelled and queued handler messages dropped first; the camera stops
		// before the decode thread is joined, and the assessor is released last because the thread
		// uses it until the join returns.
		try {
			if (authTask != null)
			{
				authTask.cancel();
			}
			if (handler != null)
			{
				handler.removeCallbacksAndMessages(null);
			}
			releaseCamera();
			releaseDecodeThread();
			if (qualityAssessment != null)
			{
				qualityAssessment.release();
			}
		}
		catch (Exception e){
			
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		UiUtils.dismissDialog(dialog);
		releaseCamera();
		releaseDecodeThread();
		UiUtils.cancelToast();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Runs on the camera callback thread. offer does not block, so a frame arriving while the
		// previous one is still queued is not kept; a decode thread is started only if none
		// exists.
		if (frameQueue == null)
		{
			frameQueue = new LinkedBlockingDeque<>(1);
		}
		frameQueue.offer(data);
		DecodeThread decodeThread = this.decodeThread;
		if (decodeThread == null)
		{
			decodeThread = new DecodeThread();
			decodeThread.start();
			this.decodeThread = decodeThread;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		UiUtils.dismissDialog(dialog);

		setProgressVisible(true, "");
		// Authorisation is posted rather than called, so it runs after onResume returns; the
		// progress view shown just before stays until startCameraIfReady hides it.
		handler.post(new Runnable()
		{
			@Override
			public void run() {
				checkAuthorization();
			}
		});
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
			int height) {
		// One of the two conditions startCameraIfReady waits for; the other is assessmentReady.
		surfaceReady = true;
		startCameraIfReady();
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
			int height) {
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		// Clearing the flag keeps startCameraIfReady from opening the camera onto a surface that
		// no longer exists.
		surfaceReady = false;
		return false;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}

	/**
	 * Shown when authorisation succeeded but the assessor failed to initialise; both the button
	 * and the back key finish the activity, with a distinct result code already set.
	 */
	private void showSdkInitFailDialog() {
		setProgressVisible(false, "");
		UiUtils.dismissDialog(dialog);
		dialog = new CustomDialog.Builder(this)
				.setMessage("")
				.setPositiveButton("", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
						if (i == KeyEvent.KEYCODE_BACK)
						{
							dialogInterface.dismiss();
							finishWithoutAnimation();
							return true;
						}
						return false;
					}
				})
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.create();
		dialog.show();
		setResult(90003505);
		EventReporter.onEvent("IDCardIdentify", "IDCardIdentify_SDK_InitFail");
	}

	private void refreshCardSide() {
		// Recomputes cardSide from frontSide, redraws the indicator for that side and tries to
		// reopen the camera; this is the shared re-entry point after authorisation, the front-done
		// dialog and the error dialog.
		cardSide = frontSide ? IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT: IDCardAttr.IDCardSide.IDCARD_SIDE_BACK;
		indicator.setCardSideAndOrientation(needRotation, cardSide);
		indicator.invalidate();
		startCameraIfReady();
	}

	private synchronized void startCameraIfReady() {
		setProgressVisible(false, "");
		// Whichever of onSurfaceTextureAvailable and the authorisation path finishes last is the
		// one that opens the camera; the synchronized method together with cameraStarting keeps a
		// second caller from opening it again.
		if (!cameraStarting && surfaceReady && assessmentReady)
		{
			cameraStarting = true;
			try
			{
				openCamera();
			}
			catch(Exception e)
			{
				// Any exception from openCamera leads to the permission dialog.
				camera = null;
				showCameraPermissionDialog();
			}
		}
	}

	private void openCamera() throws Exception {
		// Opens camera 0 and picks the preview size nearest the display ratio. The texture and
		// indicator are then resized, centred, to the largest size with that ratio that fits the
		// display.
		camera = Camera.open(0);
		if (camera == null)
		{
			throw new IllegalStateException("the camera open failed !");
		}
		indicator.setVisibility(View.VISIBLE);
		int viewfinderWidth = getWindowManager().getDefaultDisplay().getWidth();
		int viewfinderHeight = getWindowManager().getDefaultDisplay()
				.getHeight();
		Camera.Parameters params = camera.getParameters();
		previewSize = Util.getNearestRatioSize(params, viewfinderWidth,
				viewfinderHeight);
		params.setPreviewSize(previewSize.width, previewSize.height);
		List<String> supportedFocusModes = params.getSupportedFocusModes();
		// Continuous focus is set only where it is supported; a tap later switches to one-shot
		// auto focus through triggerAutoFocus.
		if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
		{
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		}
		camera.setParameters(params);
		float ratioWidth = (float) viewfinderWidth
				/ (float) previewSize.width;
		float ratioHeight = (float) viewfinderHeight
				/ (float) previewSize.height;
		// Example: display 1080x1920 and preview 1920x1080 give ratios 0.5625 and about 1.78, so
		// ratio 0.5625 and a 1080x607 view; with needRotation the sides swap, giving ratio 1 and a
		// 1080x1920 view.
		float ratio = Math.min(ratioWidth, ratioHeight);
		int radioViewWidth = (int) (previewSize.width * ratio);
		int radioViewHeight = (int) (previewSize.height * ratio);
		if (this.needRotation)
		{
			ratio = Math.min(
					(float) viewfinderWidth / (float) previewSize.height,
					(float) viewfinderHeight / (float) previewSize.width);
			radioViewWidth = (int) (ratio * previewSize.height);
			radioViewHeight = (int) (ratio * previewSize.width);
		}
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				radioViewWidth, radioViewHeight);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		textureView.setLayoutParams(layoutParams);
		indicator.setLayoutParams(layoutParams);
		camera.setPreviewTexture(textureView.getSurfaceTexture());
		// From here frames reach onPreviewFrame, which starts the decode thread on the first one.
		camera.setPreviewCallback(this);
		camera.startPreview();
		if (this.needRotation)
		{
			// Stored in a field because DecodeThread rotates each frame by the same angle.
			cameraOrientation = getCameraDisplayRotation();
			camera.setDisplayOrientation(cameraOrientation);
		}
	}

	private void triggerAutoFocus()
	{
		try {
			if (camera != null)
			{
				// Switches to one-shot auto focus; the mode stays AUTO until openCamera sets
				// continuous focus again on the next open. Exceptions, for example from a camera
				// in a bad state, are reported, not thrown.
				camera.cancelAutoFocus();
				Camera.Parameters params = camera.getParameters();
				params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
				camera.setParameters(params);
				camera.autoFocus(null);
			}
		}
		catch (Exception e) {
			EventReporter.reportError(90002200, e, 0);
		}
	}

	public void finishWithoutAnimation()
	{
		finish();
		overridePendingTransition(0, 0);
	}

	public class DecodeThread extends Thread {
		/**
		 * Throttling state for failure hints; lastMessageTime starts when the thread is created,
		 * so the first hint appears at least one second after the thread starts.
		 */
		IDCardQualityResult.IDCardFailedType lastFailType = null;
		String lastFailMessage = "";
		long lastMessageTime = System.currentTimeMillis();
		/**
		 * Set once a frame passes, so the loop stops taking further frames.
		 */
		private boolean finished = false;
		private DecodeThread() {}

		@Override
		public void run() {
			try
			{
				for (;;)
				{
					// take blocks until a frame arrives; an interrupt from releaseDecodeThread
					// ends the wait with an exception, which the outer catch takes, and the thread
					// ends.
					byte[] data = frameQueue.take();
					if (data == null || finished)
					{
						break;
					}
					if (isFinishing())
					{
						break;
					}
					int previewWidth = previewSize.width;
					int previewHeight = previewSize.height;
					// Width and height swap after rotation, so the crop and the assessment below
					// use the rotated frame's dimensions.
					if (needRotation)
					{
						data = RotateUtil.rotate(data, previewWidth,
								previewHeight, cameraOrientation);
						previewWidth = previewSize.height;
						previewHeight = previewSize.width;
					}
					// The indicator gives its frame as fractions of the view, so multiplying by
					// the frame size yields pixel coordinates.
					RectF rect = indicator.getPosition();
					Rect cardRect = new Rect();
					cardRect.left = (int) (rect.left * previewWidth);
					cardRect.top = (int) (rect.top * previewHeight);
					cardRect.right = (int) (rect.right * previewWidth);
					cardRect.bottom = (int) (rect.bottom * previewHeight);
					// Odd edges move inward by one pixel so every edge lands on an even coordinate
					// and the crop only shrinks. Example: width 1275 with fractions 0.1 and 0.9
					// gives left 127, raised to 128, and right 1147, lowered to 1146.
					if (!isEven(cardRect.left))
					{
						cardRect.left++;
					}
					if (!isEven(cardRect.top))
					{
						cardRect.top++;
					}
					if (!isEven(cardRect.right))
					{
						cardRect.right--;
					}
					if (!isEven(cardRect.bottom))
					{
						cardRect.bottom--;
					}
					IDCardQualityResult idnumberResult = qualityAssessment
							.getQuality(data, previewWidth, previewHeight,
									cardSide, cardRect);
					// A null result gives no verdict for this frame; the loop waits for the next
					// one.
					if (idnumberResult == null)
					{
						continue;
					}
					if (idnumberResult.isValid())
					{
						// Set before handling so that no later frame from this loop is assessed
						// while the passing result is processed.
						finished = true;
						handleQualityPassed(idnumberResult);
						return;
					}
					reportQualityFailure(idnumberResult);
				}
			}
			catch (Throwable localThrowable) {}
		}

		private void reportQualityFailure(IDCardQualityResult result)
		{
			// Only the first failure type is shown. A new type is shown only if at least 1 s has
			// passed since the last hint, else it is dropped; the same type repeats at most every
			// 5 s. Example: type A shown at 0 s, type B at 0.6 s dropped, type B at 1.2 s shown,
			// and if B persists it next shows at 6.2 s.
			List<IDCardQualityResult.IDCardFailedType>  fails = result.fails;
			if (fails != null)
			{
				IDCardQualityResult.IDCardFailedType curFailType = fails.get(0);
				long curTime = System.currentTimeMillis();
				if (curFailType != lastFailType)
				{
					if (curTime - lastMessageTime >= 1000L)
					{
						lastFailType = curFailType;
						lastFailMessage = Util.errorType2HumanStr(result.fails.get(0), cardSide);
						lastMessageTime = curTime;
						sendToastMessage(lastFailMessage);
					}
				}
				else if (curTime - lastMessageTime >= 5000L) {
					lastMessageTime = curTime;
					sendToastMessage(lastFailMessage);
				}
			}
		}

		private void handleQualityPassed(IDCardQualityResult result){
			// Runs on the decode thread. The camera and this thread are released first so no
			// further frames arrive during encoding and upload; progress and dialogs are requested
			// through handler messages.
			releaseCamera();
			releaseDecodeThread();

			handler.sendEmptyMessage(handler.MSG_SHOW_PROGRESS);

			Bitmap bitmap = result.croppedImageOfIDCard();
			if (bitmap == null)
			{
				sendErrorMessage("");
				setResult(90003503);
				EventReporter.onEvent("IDCardIdentify", "IDCardIdentify_IMG_EncodeFail");
				return;
			}

			// The same crop is encoded twice: level 70 becomes the upload image, level 25 the
			// smaller image for a JS caller. If either encoding throws, its string stays null and
			// the error path below is taken.
			String rawImage = null;
			String jsImage = null;
			try
			{
				byte[] data = com.ixlelor.image.BitmapUtils.compress(bitmap, 70);
				rawImage = Base64Utils.encode(data);
			}
			catch(Exception e)
			{
				com.ixlelor.base.LogUtils.e(TAG, "process rawImg", e);
			}

			try
			{
				byte[] data = com.ixlelor.image.BitmapUtils.compress(bitmap, 25);
				jsImage = Base64Utils.encode(data);
			}
			catch(Exception e)
			{
				com.ixlelor.base.LogUtils.e(TAG, "process jsImage", e);
			}

			// Recycled only after both encodings are done; the bitmap is not used afterwards.
			if (!bitmap.isRecycled())
			{
				bitmap.recycle();
			}

			// The error dialog's button calls refreshCardSide, so the same side is scanned again.
			if (TextUtils.isEmpty(rawImage) || TextUtils.isEmpty(jsImage))
			{
				sendErrorMessage("");
				setResult(90003503);
				EventReporter.onEvent("IDCardIdentify", "IDCardIdentify_IMG_EncodeFail");
				return;
			}
			if (frontSide)
			{
				frontRawImage = rawImage;
				frontJsImage = jsImage;
				// The front images wait in fields until the back side passes; the dialog for this
				// message sets frontSide to false and restarts the camera.
				handler.sendEmptyMessage(handler.MSG_FRONT_DONE);
			}
			else
			{
				backRawImage = rawImage;
				backJsImage = jsImage;

				String faceType = "";
				String productCode = "";
				String productType = "";

				if (faceIdentificationType != 0)
				{
					faceType = faceIdentificationType +"";
					productCode = PRODUCT_CODE;
					productType = PRODUCT_TYPE;
				}
				// Only the raw front and back images are uploaded; the Js copies are used only on
				// success.
				UploadIDCardBean uploadIDCardBean = new UploadIDCardBean(frontRawImage, backRawImage, orderId, faceType, productCode, productType);

				NetworkRequest<IDCardBean> netWorkRequest = new NetworkRequest<>(new NetworkCallback<IDCardBean>()
				{
					@Override
					public void onFailed(NetworkException pExcpetion)
					{
						setProgressVisible(false, "");
						// On failure everything resets to the front side, so after the error
						// dialog both sides are scanned again.
						frontSide = true;
						frontRawImage = null;
						backRawImage = null;
						frontJsImage = null;
						backJsImage = null;
						// One specific error code shows the server message. Otherwise the dialog
						// shows the exception's error code when isResponseCodeOk is true, or its
						// error response code when it is false.
						if (pExcpetion.getErrorCode() == 16194218)
						{
							sendErrorMessage(pExcpetion.getMessage());
						}
						else
						{
							if (pExcpetion.isResponseCodeOk())
							{
								sendErrorMessage(pExcpetion.getErrorCode() + "");
							} else {
								sendErrorMessage(pExcpetion.getErrorResponseCode() + "");
							}
						}
						setResult(90003506);
						EventReporter.onEvent("IDCardIdentify", "IDCardIdentify_Server_IdentifyFail");
					}

					@Override
					public void onSuccess(IDCardBean pData)
					{
						UiUtils.cancelToast();
						setProgressVisible(true, "");

						if (fromJs)
						{
							// JS callers also receive the smaller encodings; every caller gets the
							// IDCardBean under id_card_item with RESULT_OK.
							IDCardAction.onImagesScanned(frontJsImage, backJsImage);
						}
						Intent intent = new Intent();
						intent.putExtra("id_card_item", pData);
						setResult(Activity.RESULT_OK, intent);
						EventReporter.onEvent("IDCardIdentify", "IDCardIdentify_Server_IdentifySuccess");
						finish();
					}
				}, uploadIDCardBean, IDCardBean.class);
				// Enqueued to run asynchronously; the decode thread ends right after, and one of
				// the two callbacks above finishes the flow.
				com.ixlelor.net.NetworkManager.enqueue(netWorkRequest);
			}
		}

		private void sendToastMessage(String content)
		{
			// Toast text travels in msg.obj while error text travels in a Bundle; MainHandler
			// reads each from the place it was put.
			Message msg = handler.obtainMessage();
			msg.what = handler.MSG_TOAST;
			msg.obj = content;
			handler.sendMessage(msg);
		}

		private void sendErrorMessage(String content)
		{
			Bundle bundle = new Bundle();
			bundle.putString("content", content);
			Message msg = handler.obtainMessage();
			msg.what = handler.MSG_SHOW_ERROR;
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
	}

	@SuppressLint("HandlerLeak")
	public class MainHandler extends Handler {
		private final int MSG_TOAST = 1;
		private final int MSG_SHOW_PROGRESS = 2;
		private final int MSG_SHOW_ERROR = 3;
		private final int MSG_FRONT_DONE = 4;

		public MainHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			// Messages arriving after finish are dropped, so late posts from the decode thread
			// cannot show dialogs on a finishing activity.
			if (isFinishing())
			{
				return;
			}
            switch (msg.what) {
            case MSG_TOAST:
                showToast((String)msg.obj);
                break;
            case MSG_SHOW_PROGRESS:
				UiUtils.cancelToast();
				setProgressVisible(true, "");
                break;
            case MSG_SHOW_ERROR:
            	UiUtils.cancelToast();
            	UiUtils.dismissDialog(dialog);
				String content = null;
				Bundle bundle = msg.getData();
				if (bundle != null)
				{
					content = bundle.getString("content");
				}
				if (TextUtils.isEmpty(content))
				{
					content = "";
				}
				dialog = new CustomDialog.Builder(CustomIDCardScanActivity.this)
						.setMessage(content)
						.setPositiveButton("", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								refreshCardSide();
							}
						})
						.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
								if (i == KeyEvent.KEYCODE_BACK)
								{
									dialogInterface.dismiss();
									finishWithoutAnimation();
									return true;
								}
								return false;
							}
						})
						.setCanceledOnTouchOutside(false)
						.setCancelable(false)
						.create();
				dialog.show();
            	break;
            case MSG_FRONT_DONE:
            	UiUtils.cancelToast();
            	UiUtils.dismissDialog(dialog);
				dialog = new CustomDialog.Builder(CustomIDCardScanActivity.this)
						.setMessage("正面扫描完成，请继续扫描身份证反面")
						.setPositiveButton("", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								frontSide = false;
								refreshCardSide();
							}
						})
						.setCancelable(false)
						.setCanceledOnTouchOutside(false)
						.create();
				dialog.show();
            	break;
            default:
                break;
            }
		}

	}

	private void releaseCamera()
	{
		try{
			if (camera != null)
			{
				camera.setPreviewCallback(null);
				camera.stopPreview();
				camera.release();
			}
		}
		catch (Exception e){
			com.ixlelor.base.LogUtils.e(TAG, "releaseCameraCarefully----->", e);
		}
		finally {
			camera = null;
			cameraStarting = false;
		}
	}


	private void releaseDecodeThread()
	{
		// Clearing the queue drops a pending frame, interrupt breaks the thread out of take, and
		// join waits for it to end; the field is nulled either way so onPreviewFrame can create a
		// new thread.
		try {
			if (frameQueue != null)
			{
				frameQueue.clear();
			}

			if (decodeThread != null) {
				decodeThread.interrupt();
				decodeThread.join();
			}
		} catch (Exception e) {
			com.ixlelor.base.LogUtils.e(TAG, "releaseDecoderCarefully----->", e);
		}
		finally {
			decodeThread = null;
		}
	}

	private void checkAuthorization()
	{
		// Once the assessor is initialised, later resumes skip authorisation and go straight to
		// refreshCardSide. A new AuthTask starts only if none is running, so repeated resumes or
		// retries never run two at once.
		if (assessmentReady)
		{
			refreshCardSide();
			return;
		}
		if ((authTask == null) || (!authTask.isRunning()))
		{
			authTask = new AuthTask(new AuthTask.AuthCallback()
			{
				@Override
				public void onSuccess()
				{
					// init is attempted only while not yet ready; if it fails, the SDK-init dialog
					// ends the scan.
					if (!assessmentReady)
					{
						assessmentReady = qualityAssessment.init(CustomIDCardScanActivity.this, Util.readModel(CustomIDCardScanActivity.this));
					}
					if (!assessmentReady)
					{
						showSdkInitFailDialog();
						return;
					}
					refreshCardSide();
				}

				@Override
				public void onFailed() {
					// The retry button calls checkAuthorization again, which starts a fresh
					// AuthTask.
					assessmentReady = false;
					if (!com.ixlelor.tools.ActivityUtils.isFinished(CustomIDCardScanActivity.this)) {
						new CustomDialog.Builder(CustomIDCardScanActivity.this).setMessage("").setPositiveButton("", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								checkAuthorization();
							}
						}).setNegativeButton("", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						}).create().show();
						setResult(90003504);
						EventReporter.onEvent("IDCardIdentify", "IDCardIdentify_SDK_AuthFail");
					}
				}
			});
			authTask.start();
		}
	}

	private void showCameraPermissionDialog(){
		// Shown for any camera open failure; the positive button opens app settings and falls back
		// to a toast if that throws.
		dialog = new CustomDialog.Builder(this)
				.setMessage("\"相机\"和\"存储\"权限申请失败，请在设置中开启应用对其的使用权限")
				.setPositiveButton("", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try{
							PermissionUtils.openAppSettings(CustomIDCardScanActivity.this);
						}catch (Exception e){
							showToast("未知异常，无法跳转设置页面！");
						}
					}
				}).setNegativeButton("", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finishWithoutAnimation();
					}
				}).setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
						if (i == KeyEvent.KEYCODE_BACK)
						{
							dialogInterface.dismiss();
                            finishWithoutAnimation();
							return true;
						}
						return false;
					}
				})
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.create();
		dialog.show();
		setResult(90003502);
		EventReporter.onEvent("IDCardIdentify", "IDCardIdentify_Camera_OpenFail");
	}

	private void setProgressVisible(boolean visible, String desc)
	{
		// The description is updated only when showing; hiding leaves the old text in place.
		if (visible)
		{
			progressContainer.setVisibility(View.VISIBLE);
			progressDesc.setText(desc);
		}
		else
		{
			progressContainer.setVisibility(View.GONE);
		}
	}

	public int getCameraDisplayRotation()
	{
		// Combines camera 0's sensor orientation with the display rotation, mirrored for a front
		// camera. Example: a back camera at 90 with ROTATION_0 gives (90 - 0 + 360) % 360 = 90; a
		// front camera at 270 with ROTATION_90 gives (360 - 0) % 360 = 0.
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		Camera.getCameraInfo(0, cameraInfo);
		int rotation = getWindowManager().getDefaultDisplay().getRotation();
		int degrees = 0;
		switch (rotation)
		{
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		default:
			break;
		}

		return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ?
				(360 - (cameraInfo.orientation + degrees) % 360) % 360 :
					(cameraInfo.orientation - degrees + 360) % 360;
	}

	public boolean isEven(int x)
	{
		// Negative odd values give -1 here, so they count as odd too.
		return x % 2 == 0;
	}

	private int getIntExtraOrDefault(String key, int defaultValue)
	{
		// An intent without extras returns the default instead of failing.
		if (getIntent().getExtras() != null)
		{
			return getIntent().getExtras().getInt(key, defaultValue);
		}
		return defaultValue;
	}

	private void showToast(final String content)
	{
		// Called from the handler on the main thread and from the permission dialog; if called off
		// the main thread, the toast is posted to the SDK main handler instead.
		if (Looper.getMainLooper() == Looper.myLooper())
		{
			UiUtils.showToast(FqlPaySDK.getContext(), content, Toast.LENGTH_SHORT);
		}
		else
		{
			FqlPaySDK.getMainHandler().post(new Runnable()
			{
				@Override
				public void run() {
					UiUtils.showToast(FqlPaySDK.getContext(), content, Toast.LENGTH_SHORT);
				}
			});
		}
	}
}
