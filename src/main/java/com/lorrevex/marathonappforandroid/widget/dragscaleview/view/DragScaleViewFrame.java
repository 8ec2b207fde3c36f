/*
 * Draws one watermark: its bitmap transformed by a matrix and, while it is selected, a white
 * two-pixel outline joining four corner points, with a circle at the top-left corner if enabled.
 * Callers move the corners through the PointF objects the getters return and swap in new matrices.
 * setSelect and setmMatrix both invalidate, so the next draw picks up the change. The ImageView
 * from getLayout shows the same bitmap but is never added to this view.
 */
package com.lorrevex.marathonappforandroid.widget.dragscaleview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

/**
 * 画布上的一个水印：按矩阵绘制位图，选中时描出四角连成的边框
 */
public class DragScaleViewFrame extends View {
    private final Bitmap bitmap;
    private final ImageView layout;
    private final boolean showDelete;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This class never writes the corners; onDraw reads them as they stand, so a caller must fill
     * them in this view's coordinates before selecting the frame.
     */
    private final PointF leftTop = new PointF();
    private final PointF rightTop = new PointF();
    private final PointF leftBottom = new PointF();
    private final PointF rightBottom = new PointF();
    /**
     * The matrix is held by reference, not copied, so changes to the Matrix a caller passed in
     * show on the next invalidate.
     */
    private Matrix mMatrix = new Matrix();
    private boolean select;

    public DragScaleViewFrame(Context context, Bitmap bitmap, boolean showDelete) {
        super(context);
        this.bitmap = bitmap;
        this.showDelete = showDelete;
        layout = new ImageView(context);
        layout.setImageBitmap(bitmap);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
    }

    /**
     * 水印内容视图，其测量尺寸即水印尺寸
     */
    public View getLayout() {
        return layout;
    }

    public PointF getLeftTop() {
        return leftTop;
    }

    public PointF getRightTop() {
        return rightTop;
    }

    public PointF getLeftBottom() {
        return leftBottom;
    }

    public PointF getRightBottom() {
        return rightBottom;
    }

    public void setSelect(boolean select) {
        this.select = select;
        invalidate();
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Returns the watermark's drawing matrix instead of the View's own transform matrix.
     */
    @Override
    public Matrix getMatrix() {
        return mMatrix;
    }

    public void setmMatrix(Matrix matrix) {
        mMatrix = matrix;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, mMatrix, null);
        }
        if (select) {
            canvas.drawLine(leftTop.x, leftTop.y, rightTop.x, rightTop.y, borderPaint);
            canvas.drawLine(rightTop.x, rightTop.y, rightBottom.x, rightBottom.y, borderPaint);
            canvas.drawLine(rightBottom.x, rightBottom.y, leftBottom.x, leftBottom.y, borderPaint);
            canvas.drawLine(leftBottom.x, leftBottom.y, leftTop.x, leftTop.y, borderPaint);
            if (showDelete) {
                // 左上角为删除区
                canvas.drawCircle(leftTop.x, leftTop.y, 20, borderPaint);
            }
        }
    }
}
