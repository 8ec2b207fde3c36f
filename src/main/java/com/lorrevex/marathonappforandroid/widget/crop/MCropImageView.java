/*
 * Shows one picture under a matrix built by applyMatrix(). A base scale fits the drawable to the
 * frame, covering it when fill is set and fitting inside otherwise; this is multiplied by
 * userScale, and the picture is then centred and moved by the drag offsets. The frame is the
 * view's width by frameHeight(), and convertToBitmap() draws through the same matrix onto a white
 * bitmap.
 */
package com.lorrevex.marathonappforandroid.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 相册裁剪框：显示选中的图片，可拖动、缩放；铺满（full）、留白（leave blank，0.75）或按比例裁剪
 * （cutting）三种样式。convertToBitmap() 得到框内看到的图片。
 */
public class MCropImageView extends AppCompatImageView {

    /**
     * The userScale set by the blank style: with the base fit inside the frame, the picture fills
     * 75% of the frame along its limiting side.
     */
    private static final float BLANK_SCALE = 0.75f;

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /** Translation (x, y) and scale of the picture in the frame, relative to its base fit. */
    private float offsetX;
    private float offsetY;
    private float userScale = 1f;
    private float baseScale = 1f;
    /**
     * true scales the picture to cover the frame (the larger of the two fit ratios), false to fit
     * inside it (the smaller).
     */
    private boolean fill = true;
    private boolean cropping;
    private boolean longImage;
    private float lastX;
    private float lastY;

    public MCropImageView(Context context) {
        this(context, null);
    }

    public MCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        setBackgroundColor(Color.WHITE);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinch zoom multiplies userScale by each step's factor and clamps it to 0.5..4
                // times the base fit.
                userScale = Math.max(0.5f, Math.min(4f, userScale * detector.getScaleFactor()));
                applyMatrix();
                return true;
            }
        });
    }

    public void setImagePath(String path) {
        offsetX = 0;
        offsetY = 0;
        userScale = 1f;
        // A path with a scheme is opened as a URI; a read failure or a denial leaves the view
        // empty rather than throwing.
        if (path != null && path.contains("://")) {
            // Read through the content resolver: a picture of the gallery is a content URI.
            try (java.io.InputStream in = getContext().getContentResolver().openInputStream(Uri.parse(path))) {
                setImageBitmap(android.graphics.BitmapFactory.decodeStream(in));
            } catch (java.io.IOException | SecurityException e) {
                setImageDrawable(null);
            }
        } else if (path != null) {
            // Any other non-null path is taken as a local file; a null path keeps the current
            // picture but still resets the offsets and scale.
            setImageURI(Uri.fromFile(new java.io.File(path)));
        }
        applyMatrix();
    }

    /**
     * @param cropping  the picture is cut to a ratio other than square
     * @param longImage the ratio is the wide one
     */
    public void setCropStatus(boolean cropping, boolean longImage) {
        this.cropping = cropping;
        this.longImage = longImage;
        applyMatrix();
    }

    /** The picture covers the whole frame. */
    public void changeFullStyle() {
        fill = true;
        userScale = 1f;
        applyMatrix();
    }

    /** The whole picture shows inside the frame with a blank margin. */
    public void changeLeaveBlankStyle() {
        fill = false;
        userScale = BLANK_SCALE;
        applyMatrix();
    }

    /** The picture covers the frame cut to the chosen ratio. */
    public void changeCuttingStyle() {
        fill = true;
        userScale = 1f;
        // Unlike setCropStatus, this leaves longImage as it was, so the ratio stays whichever one
        // was last chosen.
        cropping = true;
        applyMatrix();
    }

    public float[] getLocation() {
        return new float[]{offsetX, offsetY};
    }

    public float getScale() {
        return userScale;
    }

    public void restoreLocation(float x, float y, float scale) {
        offsetX = x;
        offsetY = y;
        userScale = scale;
        applyMatrix();
    }

    /** Gives the frame the size width x height again. */
    public void restore(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && width > 0 && height > 0) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }

    /** What the frame shows, at the frame's size (the picture's size before layout). */
    public Bitmap convertToBitmap() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = frameHeight();
        // Before layout, the bitmap takes the drawable's own size, at least 1 x 1, and the current
        // matrix still applies to it.
        if (width <= 0 || height <= 0) {
            width = drawable != null ? Math.max(1, drawable.getIntrinsicWidth()) : 1;
            height = drawable != null ? Math.max(1, drawable.getIntrinsicHeight()) : 1;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (drawable != null) {
            // Drawing through the view's image matrix reproduces the on-screen position and scale;
            // parts outside the bitmap are cut off and uncovered areas stay white.
            canvas.concat(getImageMatrix());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /** The frame's height: square, 4:5 tall or 1.91:1 wide when cropping. */
    private int frameHeight() {
        if (!cropping) {
            return getHeight();
        }
        // The wide ratio uses width / 1.91, so 1080 gives 565; the other uses width × 1.25, so
        // 1080 gives 1350, limited to the view's height.
        return longImage ? Math.round(getWidth() / 1.91f) : Math.min(getHeight(), Math.round(getWidth() * 1.25f));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging pauses during a pinch or with several fingers, but lastX and lastY
                // still update, so no jump follows.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    offsetX += event.getX() - lastX;
                    offsetY += event.getY() - lastY;
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the last position switches to the other of the first two
                // pointers, so the next move continues from it rather than jumping.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                return true;
            default:
                return true;
        }
    }

    private void applyMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = frameHeight();
        if (drawable == null || width <= 0 || height <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float sx = (float) width / drawable.getIntrinsicWidth();
        float sy = (float) height / drawable.getIntrinsicHeight();
        // For example, a 2000 x 1000 picture in a 1000 x 1000 frame gives sx 0.5 and sy 1; fill
        // picks 1 to cover, otherwise 0.5 to fit.
        baseScale = fill ? Math.max(sx, sy) : Math.min(sx, sy);
        float scale = baseScale * userScale;
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        // Centres the scaled picture in the frame, then adds the drag offsets; at scale 1 in the
        // example above, the 2000 px width gives x = (1000 - 2000) / 2 = -500.
        imageMatrix.postTranslate((width - drawable.getIntrinsicWidth() * scale) / 2f + offsetX,
                (height - drawable.getIntrinsicHeight() * scale) / 2f + offsetY);
        setImageMatrix(imageMatrix);
    }
}
