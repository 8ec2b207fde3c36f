/*
 * Hosts overlay frames made from bitmaps, each stored under a string key, and lets the user move,
 * scale and rotate the selected one by touch. addImage builds a DragScaleViewFrame, places it and
 * records a holder that pairs the frame with a rectangle used for hit-testing. The inner touch
 * listener turns each gesture into a Matrix rebuilt from a snapshot taken at ACTION_DOWN.
 * adjustLocation then pushes that matrix to the frame, recomputes its four corners and refreshes
 * its hit rectangle. Every frame's listener shares the holder list, the selected index and both
 * matrices, so only one gesture is tracked at a time.
 */
package com.lorrevex.marathonappforandroid.widget.dragscaleview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.widget.dragscaleview.util.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import function.FrameConsumer;

public class DragScaleCanvas extends FrameLayout {
    /**
     * Live transform of the frame being edited; gesture handlers rebuild it on each move and
     * adjustLocation applies it.
     */
    private Matrix addWordMatrix = new Matrix();
    /**
     * Snapshot of addWordMatrix taken at ACTION_DOWN; moves reset to it before applying the total
     * change since the touch began, so deltas never pile up.
     */
    private Matrix addWordSavedMatrix = new Matrix();
    /**
     * Holds one of the inner listener's NONE, DRAG, ZOOM or DOUBLE_ZOOM values; it is kept here
     * because every frame's listener reads it.
     */
    private int mImageAddMode;
    /**
     * Index into addFrameHolders of the selected frame, or -1 when nothing is selected.
     */
    private int mSelectedImageCount = -1;
    private DragScaleViewFrame mAddWordFrame;
    /**
     * Size of the most recently added frame's rendered layout; adjustLocation falls back to these
     * below API 18.
     */
    private int addWordWidth;
    private int addWordHeight;
    /**
     * Frames in stacking order, with the last one added on top; hit-testing walks it from the end.
     */
    private List<DragScaleViewFrameHolder> addFrameHolders = new ArrayList<>();
    private boolean mShowDelete;
    /**
     * extraHeight and extraWidth are subtracted from raw screen touch coordinates to bring them
     * into this view's space.
     */
    private int extraHeight;
    private int extraWidth;
    // 额外的高度View
    private View extraHeightView;
    // 用来管理水印集合
    private HashMap<String, DragScaleViewFrameHolder> mWaterCollect = new HashMap<>();

    public DragScaleCanvas(Context context) {
        super(context);
    }

    public DragScaleCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragScaleCanvas(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * The key only indexes the holder in mWaterCollect; putting a key that is already there
     * replaces the map entry, but the earlier frame stays in addFrameHolders.
     */
    public void addImage(Bitmap bitmap, String key) {
        int imgViewW = getWidth();
        // Usable height is the view height plus extraHeightView's height minus extraHeight; a zero
        // result, as before layout, falls back to the screen height.
        int imgViewH = getHeight() + (extraHeightView == null ? 0 : extraHeightView.getHeight()) - extraHeight;
        if (imgViewH == 0) {
            imgViewH = ScreenUtil.getScreenHeight();
        }
        // Clears the old selection first so that only the new frame shows as selected.
        deselectAll();
        mAddWordFrame = new DragScaleViewFrame(getContext(), bitmap, mShowDelete);
        mAddWordFrame.setSelect(true);
        addView(mAddWordFrame);
        // The frame's layout is rendered to a bitmap only to measure it; if that fails the method
        // returns and no holder or listener is set up.
        Bitmap rsBitmap = BitmapUtils.convertViewToBitmap(mAddWordFrame.getLayout());
        if (rsBitmap == null) {
            return;
        }
        addWordWidth = rsBitmap.getWidth();
        addWordHeight = rsBitmap.getHeight();
        // Centres the frame horizontally and puts its top a third of the way down, e.g. width
        // 1080, frame 400, height 1800 gives left 340, top 600.
        int left = imgViewW / 2 - addWordWidth / 2;
        int top = imgViewH / 3;
        PointF leftTop = mAddWordFrame.getLeftTop();
        leftTop.set(left, top);
        PointF rightTop = mAddWordFrame.getRightTop();
        rightTop.set(left + addWordWidth, top);
        PointF leftBottom = mAddWordFrame.getLeftBottom();
        leftBottom.set(left, top + addWordHeight);
        PointF rightBottom = mAddWordFrame.getRightBottom();
        rightBottom.set(left + addWordWidth, top + addWordHeight);
        // A fresh matrix holding just the start offset, so the new frame does not take on another
        // frame's transform.
        addWordMatrix = new Matrix();
        addWordMatrix.postTranslate(left, top);
        mAddWordFrame.setmMatrix(addWordMatrix);
        // The initial hit rectangle is the exact frame bounds; adjustLocation later replaces it
        // with a padded box.
        DragScaleViewFrameState history = new DragScaleViewFrameState();
        history.setLeft(left);
        history.setTop(top);
        history.setRight(left + addWordWidth);
        history.setBottom(top + addWordHeight);
        DragScaleViewFrameHolder dragScaleViewFrameHolder = new DragScaleViewFrameHolder();
        dragScaleViewFrameHolder.setAddWordFrame(mAddWordFrame);
        dragScaleViewFrameHolder.setState(history);
        addFrameHolders.add(dragScaleViewFrameHolder);
        mAddWordFrame.setOnTouchListener(new AddWordMyOnTouchListener());
        // The new frame is last in the list, so it becomes the selected one.
        mSelectedImageCount = addFrameHolders.size() - 1;
        // 记录水印
        mWaterCollect.put(key, dragScaleViewFrameHolder);
        if (mChangeListener != null) {
            try {
                mChangeListener.accept(mAddWordFrame);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Called with the frame after each add or adjustment and with null after a delete; exceptions
     * it throws are printed and swallowed.
     */
    private FrameConsumer<DragScaleViewFrame> mChangeListener;
    public void showDelete(boolean show) {
        mShowDelete = show;
    }
    /**
     * One instance is attached per frame, but it edits the canvas's shared matrices and selection.
     */
    public class AddWordMyOnTouchListener implements OnTouchListener {
        private static final int NONE = 0;
        private static final int DRAG = 1;
        private static final int ZOOM = 2;
        private static final int DOUBLE_ZOOM = 3;
        /**
         * midP is the frame centre, taken halfway between the left-top and right-bottom corners;
         * imgLengthHalf is the distance from it to the right-bottom corner.
         */
        private PointF midP;
        private float imgLengthHalf;
        private float oldRotation;
        /**
         * First two-finger distance of a pinch; 0 means it has not been recorded yet.
         */
        private float baseValue = 0;
        private PointF startPointF = new PointF();

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            // Raw coordinates are truncated to whole pixels and shifted by extraWidth, and
            // vertically by extraHeight (or the status bar height when extraHeight is 0) plus
            // extraHeightView's height.
            float x = (int) event.getRawX() - extraWidth;
            float y = (int) event.getRawY() - (extraHeight == 0 ? ScreenUtil.getStatusBarHeight() : extraHeight)
                    - (extraHeightView == null ? 0 : extraHeightView.getHeight());
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Corner handles are hit-tested in a 180-pixel square, 90 on each side of the
                    // corner.
                    int delHalf = 90;
                    handleActionDown(x, y, delHalf, delHalf);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    handleActionPointDown(event);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    mImageAddMode = NONE;
                    break;
                case MotionEvent.ACTION_MOVE:
                    handleActionPointMove(x, y, event);
                    break;
            }
            // Always consumes the event so that the later MOVE and UP events of the gesture reach
            // this listener.
            return true;
        }

        private void handleActionDown(float x, float y, int delHalf, int delHalfHigh) {
            // Resets baseValue so that a later pinch measures its scale from its own first
            // distance.
            baseValue = 0;
            startPointF.set(x, y);
            selectMyFrame(x, y);
            if (mSelectedImageCount != -1) {
                mAddWordFrame = addFrameHolders.get(mSelectedImageCount).getAddWordFrame();
                addWordMatrix = addFrameHolders.get(mSelectedImageCount).getAddWordFrame().getMatrix();
                addWordSavedMatrix.set(addWordMatrix);
                mImageAddMode = DRAG;
                // A touch near the right-bottom corner starts a scale-and-rotate drag; a touch
                // near the left-top corner deletes the frame, but only when delete is shown;
                // anywhere else stays DRAG.
                Rect bounds = new Rect((int) mAddWordFrame.getRightBottom().x - delHalf,
                        (int) mAddWordFrame.getRightBottom().y - delHalf, (int) mAddWordFrame.getRightBottom().x + delHalfHigh,
                        (int) mAddWordFrame.getRightBottom().y + delHalfHigh);
                Rect delBounds = new Rect((int) mAddWordFrame.getLeftTop().x - delHalf,
                        (int) mAddWordFrame.getLeftTop().y - delHalf, (int) mAddWordFrame.getLeftTop().x + delHalfHigh,
                        (int) mAddWordFrame.getLeftTop().y + delHalfHigh);
                int downX = (int) x;
                int downY = (int) y;
                if (bounds.contains(downX, downY)) {
                    midP = midPoint(mAddWordFrame.getLeftTop(), mAddWordFrame.getRightBottom());
                    imgLengthHalf = spacing(midP, mAddWordFrame.getRightBottom());
                    // Angle from the centre to the touch point, used later as the zero for
                    // rotation.
                    oldRotation = rotation(midP, startPointF);
                    mImageAddMode = ZOOM;
                } else if (delBounds.contains(downX, downY) && mShowDelete) {
                    deleteMyFrame();
                }
            }
        }

        /**
         * A second finger drops single-finger mode and records the frame centre and the current
         * angle between the two fingers as the rotation zero.
         */
        private void handleActionPointDown(MotionEvent event) {
            mImageAddMode = NONE;
            if (mSelectedImageCount != -1) {
                midP = midPoint(mAddWordFrame.getLeftTop(), mAddWordFrame.getRightBottom());
                imgLengthHalf = spacing(midP, mAddWordFrame.getRightBottom());
                oldRotation = rotationforTwo(event);
            }
        }

        /**
         * Picks the handler by pointer count, then applies the resulting matrix whenever a mode is
         * active and a frame is selected.
         */
        private void handleActionPointMove(float x, float moveY, MotionEvent event) {
            if (event.getPointerCount() == 2) {
                twoFinger(event);
            } else if (event.getPointerCount() == 1) {
                if (mSelectedImageCount != -1) {
                    oneFinger(x, moveY);
                }
            }
            if (mImageAddMode != NONE) {
                if (mSelectedImageCount == -1) {
                    return;
                }
                mAddWordFrame = addFrameHolders.get(mSelectedImageCount).getAddWordFrame();
                adjustLocation(addWordMatrix, mAddWordFrame);
            }
        }

        private void oneFinger(float endX, float moveY) {
            if (mImageAddMode == DRAG) {
                int nowX = 50;
                // Drag updates are ignored while the finger is within 50 px of the left or right
                // screen edge or 100 px of the top or bottom, so the frame stays where the last
                // valid move left it.
                if (endX < ScreenUtil.getScreenWidth() - nowX && endX > nowX && moveY > 100 && moveY < ScreenUtil.getScreenHeight() - 100) {
                    addWordMatrix.set(addWordSavedMatrix);
                    float dx = endX - startPointF.x;
                    float dy = moveY - startPointF.y;
                    addWordMatrix.postTranslate(dx, dy);
                }
            } else if (mImageAddMode == ZOOM) {
                PointF newPointF = new PointF(endX, moveY);
                float newDistance = spacing(startPointF, newPointF);
                float newRotation = rotation(midP, newPointF);
                float dr = newRotation - oldRotation;
                // The finger must move more than 10 px from the down point before zoom applies,
                // which filters jitter.
                if (newDistance > 10) {
                    // Scale is the finger's distance from the centre over the half diagonal, e.g.
                    // 150 / 100 gives 1.5, applied about the centre, followed by rotation by the
                    // angle change.
                    float changeRatio = spacing(midP, newPointF) / imgLengthHalf;
                    addWordMatrix.set(addWordSavedMatrix);
                    addWordMatrix.postScale(changeRatio, changeRatio, midP.x, midP.y);
                    addWordMatrix.postRotate(dr, midP.x, midP.y);
                }
            }
        }

        /**
         * Pinch scale is the current finger distance over the first one, e.g. 260 / 200 gives 1.3;
         * changes under 15 px from the first distance are ignored.
         */
        private void twoFinger(MotionEvent event) {
            if (mSelectedImageCount == -1) {
                return;
            }
            mImageAddMode = DOUBLE_ZOOM;
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            float newDistance = (float) Math.sqrt(x * x + y * y);
            float newRotation = rotationforTwo(event);
            float dr = newRotation - oldRotation;
            if (Float.compare(baseValue, 0) == 0) {
                baseValue = newDistance;
            } else {
                float contrast;
                float dif = newDistance - baseValue;
                int minDif = 15;
                if (dif >= minDif || dif <= -minDif) {
                    contrast = newDistance / baseValue;
                } else {
                    return;
                }
                // Both scale and rotation start from the ACTION_DOWN snapshot, so each move sets
                // the absolute transform.
                addWordMatrix.set(addWordSavedMatrix);
                if (midP != null) {
                    addWordMatrix.postScale(contrast, contrast, midP.x, midP.y);
                    addWordMatrix.postRotate(dr, midP.x, midP.y);
                }
            }
        }

        private float spacing(PointF one, PointF two) {
            float x = one.x - two.x;
            float y = one.y - two.y;
            return (float) Math.sqrt(x * x + y * y);
        }

        private PointF midPoint(PointF one, PointF two) {
            PointF mid = new PointF();
            mid.set((one.x + two.x) / 2, (one.y + two.y) / 2);
            return mid;
        }

        /**
         * Angle in degrees from atan2, in the range -180 to 180, of the vector pointing from endP
         * to midP.
         */
        private float rotation(PointF midP, PointF endP) {
            double x = midP.x - endP.x;
            double y = midP.y - endP.y;
            return (float) Math.toDegrees(Math.atan2(y, x));
        }

        private float rotationforTwo(MotionEvent event) {
            double x = event.getX(0) - event.getX(1);
            double y = event.getY(0) - event.getY(1);
            return (float) Math.toDegrees(Math.atan2(y, x));
        }

        private AddWordMyOnTouchListener() {
            super();
        }

        /**
         * Clears the first selected frame found from the top, then selects the topmost frame whose
         * stored rectangle contains the point and brings it to the front.
         */
        private void selectMyFrame(float x, float y) {
            // 遍历取消选择
            for (int i = addFrameHolders.size() - 1; i >= 0; i--) {
                DragScaleViewFrameHolder tempFrameHolder = addFrameHolders.get(i);
                if (tempFrameHolder.getAddWordFrame().isSelect()) {
                    tempFrameHolder.getAddWordFrame().setSelect(false);
                    break;
                }
            }
            // 优先选择最后层级
            for (int i = addFrameHolders.size() - 1; i >= 0; i--) {
                DragScaleViewFrameHolder tempFrameHolder = addFrameHolders.get(i);
                // The stored rectangle is the axis-aligned, padded box from adjustLocation, so
                // touches just outside a rotated frame's edges still select it.
                Rect contentRect = new Rect((int) tempFrameHolder.getState().getLeft(),
                        (int) tempFrameHolder.getState().getTop(),
                        (int) tempFrameHolder.getState().getRight(),
                        (int) tempFrameHolder.getState().getBottom());
                if (contentRect.contains((int) x, (int) y)) {
                    tempFrameHolder.getAddWordFrame().bringToFront();
                    tempFrameHolder.getAddWordFrame().setSelect(true);
                    mSelectedImageCount = i;
                    break;
                }
                // Set on each miss, so it ends at -1 when no frame is hit; an empty list leaves
                // the index unchanged.
                mSelectedImageCount = -1;
            }
        }

        /**
         * Removes the selected frame from the view and from the list by index.
         */
        private void deleteMyFrame() {
            if (mSelectedImageCount != -1) {
                removeView(addFrameHolders.get(mSelectedImageCount).getAddWordFrame());
                addFrameHolders.remove(mSelectedImageCount);
                mSelectedImageCount = -1;
                if (mChangeListener != null) {
                    try {
                        mChangeListener.accept(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Maps the frame's corners (0,0), (w,0), (0,h) and (w,h) through the matrix, using x' =
         * scaleX*x + skewX*y + transX and y' = skewY*x + scaleY*y + transY.
         */
        private void adjustLocation(Matrix matrix, DragScaleViewFrame addWordFrame) {
            float[] values = new float[9];
            matrix.getValues(values);
            int addWordWidth;
            int addWordHeight;
            // From API 18 the size comes from the layout's global visible rectangle; older
            // versions use the size stored by addImage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Rect r = new Rect();
                addWordFrame.getLayout().getGlobalVisibleRect(r);
                addWordWidth = r.width();
                addWordHeight = r.height();
            } else {
                addWordWidth = DragScaleCanvas.this.addWordWidth;
                addWordHeight = DragScaleCanvas.this.addWordHeight;
            }
            float left = values[Matrix.MTRANS_X];
            float top = values[Matrix.MTRANS_Y];
            PointF leftTop = addWordFrame.getLeftTop();
            leftTop.set(left, top);
            float right = values[Matrix.MSCALE_X] * addWordWidth + values[Matrix.MTRANS_X];
            float yright = values[Matrix.MSKEW_Y] * addWordWidth + values[Matrix.MTRANS_Y];
            PointF rightTop = addWordFrame.getRightTop();
            rightTop.set(right, yright);
            float bottom = values[Matrix.MSKEW_X] * addWordHeight + values[Matrix.MTRANS_X];
            float ybottom = values[Matrix.MSCALE_Y] * addWordHeight + values[Matrix.MTRANS_Y];
            PointF leftBottom = addWordFrame.getLeftBottom();
            leftBottom.set(bottom, ybottom);
            float rightX = values[Matrix.MSCALE_X] * addWordWidth + values[Matrix.MSKEW_X] * addWordHeight + values[Matrix.MTRANS_X];
            float rightY = values[Matrix.MSKEW_Y] * addWordWidth + values[Matrix.MSCALE_Y] * addWordHeight + values[Matrix.MTRANS_Y];
            PointF rightBottom = addWordFrame.getRightBottom();
            rightBottom.set(rightX, rightY);
            // Pads the corners' bounding box by 30 px on each side, e.g. a pure translate to
            // (340,600) with size 400x200 gives a box from 310,570 to 770,830.
            int minuend = 30;
            float addWordL = (Math.min(rightX, Math.min(bottom, Math.min(left, right)))) - minuend;
            float addWordT = (Math.min(rightY, Math.min(ybottom, Math.min(top, yright)))) - minuend;
            float addWordR = (Math.max(rightX, Math.max(bottom, Math.max(left, right)))) + minuend;
            float addWordB = (Math.max(rightY, Math.max(ybottom, Math.max(top, yright)))) + minuend;
            // Refreshes the hit rectangle that selectMyFrame tests on the next ACTION_DOWN.
            addFrameHolders.get(mSelectedImageCount).getState().setLeft(addWordL);
            addFrameHolders.get(mSelectedImageCount).getState().setTop(addWordT);
            addFrameHolders.get(mSelectedImageCount).getState().setRight(addWordR);
            addFrameHolders.get(mSelectedImageCount).getState().setBottom(addWordB);
            addFrameHolders.get(mSelectedImageCount).getAddWordFrame().setmMatrix(matrix);
            if (mChangeListener != null) {
                try {
                    mChangeListener.accept(addWordFrame);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Walks from the top and clears only the first selected frame it finds.
     */
    public void deselectAll() {
        // 遍历取消选择
        for (int i = addFrameHolders.size() - 1; i >= 0; i--) {
            DragScaleViewFrameHolder tempFrameHolder = addFrameHolders.get(i);
            DragScaleViewFrame dragScaleViewFrame = tempFrameHolder.getAddWordFrame();
            if (dragScaleViewFrame.isSelect()) {
                dragScaleViewFrame.setSelect(false);
                break;
            }
        }
    }
    /**
     * Finds the entry whose key equals name, removes its frame from the view and the list, and
     * clears the selection; an empty map or an unknown name does nothing.
     */
    public void deleteMyFrame(String name) {
        if (!mWaterCollect.isEmpty()) {
            Iterator<Map.Entry<String, DragScaleViewFrameHolder>> iterator = mWaterCollect.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, DragScaleViewFrameHolder> entry = iterator.next();
                if (entry.getKey().equals(name)) {
                    DragScaleViewFrameHolder value = entry.getValue();
                    removeView(value.getAddWordFrame());
                    addFrameHolders.remove(value);
                    mSelectedImageCount = -1;
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the map.
                    iterator.remove();
                    if (mChangeListener != null) {
                        try {
                            mChangeListener.accept(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Keys are unique in the map, so the first match is the only one.
                    return;
                }
            }
        }
    }
    public void setChangingListener(FrameConsumer<DragScaleViewFrame> mChangeListener) {
        this.mChangeListener = mChangeListener;
    }
    /**
     * Used both in addImage's height and as the vertical touch offset; 0 makes the touch offset
     * use the status bar height.
     */
    public void setExtraHeight(int extraHeight) {
        this.extraHeight = extraHeight;
    }
    public void setExtraHeightView(View view) {
        this.extraHeightView = view;
    }

    public void setExtraWidth(int extraWidth) {
        this.extraWidth = extraWidth;
    }
}
