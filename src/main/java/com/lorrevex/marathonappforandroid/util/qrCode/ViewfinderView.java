/*
 * Draws the scanner overlay over the camera preview. It masks everything outside the camera
 * manager's framing rect, stretches a frame image around it, and draws a white laser line that a
 * Timer task moves down the frame and wraps. It can also show a short message centred in the frame
 * for one second. onDraw writes framingRect, which the timer task reads, and the timer only runs
 * while the view is attached to a window.
 */
package com.lorrevex.marathonappforandroid.util.qrCode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.ViewUtil;
import com.lorrevex.marathonappforandroid.util.qrCode.camera.CameraManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class ViewfinderView extends View {

    /**
     * Clears messageShowing when its delayed message arrives, and the weak reference keeps that
     * pending message from holding the view. It requests no redraw; the scan task's next
     * postInvalidate removes the message from the screen.
     */
    public static class HideMessageHandler extends Handler {
        public WeakReference<ViewfinderView> view;

        public HideMessageHandler(ViewfinderView view) {
            this.view = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            if (view == null || view.get() == null)
                return;
            view.get().messageShowing = false;
        }
    }

    /**
     * Runs on the Timer thread every scanSpeed ms and moves the laser by scanSpeed * frame height
     * / scanPeriod pixels, so one sweep takes about scanPeriod ms. For example, with a 600 px
     * frame the step is 20 * 600 / 1500 = 8 px, and the line wraps to 0 after 75 ticks.
     * postInvalidate is used because invalidate must be called from the UI thread.
     */
    public static class ScanTask extends TimerTask {
        public WeakReference<ViewfinderView> view;

        public ScanTask(ViewfinderView view) {
            this.view = new WeakReference<>(view);
        }

        @Override
        public void run() {
            ViewfinderView v = view == null ? null : view.get();
            Rect rect = v == null ? null : v.framingRect;
            // framingRect is set only in onDraw, so ticks before the first draw do nothing.
            if (rect == null) {
                return;
            }
            int scannerLine =
                    rect.bottom - rect.top;
            view.get().scannerLinePosition +=
                    view.get().scanSpeed * scannerLine /
                            view.get().scanPeriod;
            if (view.get().scannerLinePosition >= scannerLine) {
                view.get().scannerLinePosition = 0;
            }
            view.get().postInvalidate();
        }
    }

    public CameraManager cameraManager;
    public final Paint paint;
    public int canvasWidth, canvasHeight;
    public final int maskColor;
    public Rect framingRect;
    public int laserStrokeWidth;
    public int laserInset;
    public List<ResultPoint> possibleResultPoints;

    /**
     * scanSpeed is both the timer period in milliseconds and the numerator of each step.
     */
    public int scanSpeed = 20;
    public int scanPeriod = 1500;
    public Timer refreshTimer;
    public ScanTask refreshTask;
    public int scannerLinePosition;
    public HideMessageHandler messageHandler;


    public int messageBaseline;
    public float messageWidth;
    public int messageHeight;
    public String message;
    public boolean messageShowing;
    public Rect messageRect;
    public RectF messageBackgroundRect;
    public Paint.FontMetricsInt fontMetrics;

    public Rect frameBitmapSrcRect;
    public Rect frameBitmapDstRect;
    public Bitmap frameBitmap;
    public int frameBitmapPadding;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initialize these once rather than every time in onDraw().
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextSize(ViewUtil.dp2px(16));

        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);


        // If the drawable cannot be decoded, frameBitmapSrcRect stays null and onDraw skips the
        // frame image.
        frameBitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_frame_camera);
        possibleResultPoints = new ArrayList<>(5);
        if (null != frameBitmap) {
            frameBitmapSrcRect = new Rect(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());
        }

        frameBitmapDstRect = new Rect(0, 0, 0, 0);
        frameBitmapPadding = ViewUtil.dp2px(6);
        laserStrokeWidth = ViewUtil.dp2px(2.4f);
        laserInset = ViewUtil.dp2px(4);

    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return; // not ready yet, early draw before done configuring
        }
        // Fetched again on every draw and stored so that ScanTask can read the frame height.
        framingRect = cameraManager.getFramingRect();
        if (framingRect == null) {
            return;
        }
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();
        // The four rectangles mask everything outside framingRect. The +1 on the right and bottom
        // leaves that column and row unmasked, treating those edges as part of the frame.
        paint.setColor(maskColor);

        // top
        canvas.drawRect(0, 0, canvasWidth, framingRect.top, paint);

        // left
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, paint);

        // right
        canvas.drawRect(framingRect.right + 1, framingRect.top, canvasWidth,
                framingRect.bottom + 1, paint);

        // bottom
        canvas.drawRect(0, framingRect.bottom + 1, canvasWidth, canvasHeight, paint);

        // The frame image is stretched over the framing rect, enlarged by frameBitmapPadding on
        // every side.
        if (frameBitmap != null && frameBitmapSrcRect != null) {
            frameBitmapDstRect.left = framingRect.left - frameBitmapPadding;
            frameBitmapDstRect.top = framingRect.top - frameBitmapPadding;
            frameBitmapDstRect.right = framingRect.right + frameBitmapPadding;
            frameBitmapDstRect.bottom = framingRect.bottom + frameBitmapPadding;
            canvas.drawBitmap(frameBitmap, frameBitmapSrcRect, frameBitmapDstRect, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(laserStrokeWidth);
        // The laser is drawn scannerLinePosition px below the frame top and inset by laserInset at
        // both ends.
        canvas.drawLine(framingRect.left + laserInset,
                framingRect.top + scannerLinePosition,
                framingRect.right - laserInset,
                framingRect.top + scannerLinePosition,
                paint);

        if (messageShowing) {
            messageRect.left = framingRect.left;
            messageRect.top = framingRect.top;
            messageRect.right = framingRect.right;
            messageRect.bottom = framingRect.bottom;
            // Centres the text vertically in the frame. With top 100, bottom 500, fontMetrics.top
            // -40 and bottom 10, the baseline is (100 + 500 + 30) / 2 = 315, so the glyphs span
            // 275 to 325 around the centre at 300.
            messageBaseline =
                    (messageRect.top + framingRect.bottom - fontMetrics.bottom - fontMetrics.top) / 2;

            messageWidth = paint.measureText(message);
            messageHeight =
                    (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
            // The background is centred on the screen width with 20 dp side padding and 13 dp
            // vertical padding. The text is centred on the framing rect, so the two line up only
            // when the frame is centred horizontally on the screen.
            messageBackgroundRect.left =
                    (int) (ScreenUtil.getScreenWidth() / 2 - messageWidth / (float) 2) - ViewUtil.dp2px(20);

            messageBackgroundRect.top =
                    (framingRect.bottom + framingRect.top) / 2 - messageHeight / 2 - ViewUtil.dp2px(13);

            messageBackgroundRect.right =
                    (int) (ScreenUtil.getScreenWidth() / 2 + messageWidth / (float) 2) + ViewUtil.dp2px(20);

            messageBackgroundRect.bottom =
                    (framingRect.bottom + framingRect.top) / 2 + messageHeight / 2 + ViewUtil.dp2px(13);


            // The alignment set here stays on the shared paint for later draws.
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor("#cc131215"));
            canvas.drawRoundRect(messageBackgroundRect, ViewUtil.dp2px(7), ViewUtil.dp2px(7), paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(message, messageRect.centerX(), messageBaseline, paint);
        }
    }


    public void addPossibleResultPoint(ResultPoint point) {
        // Locked on the list so that adds from several threads do not interleave. Once the list
        // grows past 20 entries, the oldest are removed so that the 10 newest remain: at 21
        // entries, the first 11 go.
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
            int size = possibleResultPoints.size();
            if (size > 20) {
                possibleResultPoints.subList(0, size - 10).clear();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshTask = new ScanTask(this);
        refreshTimer = new Timer();
        // A new Timer and task are created on each attach because a cancelled Timer cannot be
        // scheduled again. The first tick runs immediately.
        refreshTimer.schedule(refreshTask, 0, scanSpeed);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling both stops the ticks and ends the Timer's thread while the view is detached.
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    public void showMessage(String message) {
        // While a message is showing, a new one is dropped rather than queued.
        if (TextUtils.isEmpty(message) || paint == null || messageShowing) {
            return;
        }
        messageShowing = true;
        this.message = message;
        messageRect = new Rect();
        messageBackgroundRect = new RectF();
        // Font metrics are taken from the paint's current 16 dp text size for use in onDraw.
        fontMetrics = paint.getFontMetricsInt();
        messageHandler = new HideMessageHandler(this);
        // Clears messageShowing after 1000 ms.
        messageHandler.sendEmptyMessageDelayed(0, 1000);
    }


}
