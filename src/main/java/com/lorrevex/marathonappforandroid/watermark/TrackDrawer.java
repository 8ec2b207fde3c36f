/*
 * Renders a list of GPS track points as a line drawing on a square bitmap. Callers configure it
 * with chained setters and call create, which computes the bounding box and scale of the points
 * and then draws the path. project maps each point's longitude and latitude to pixels using the
 * fields computeBounds sets, so bounds must be computed before drawing. Points whose status is not
 * 1 count as paused and split the line into separate segments.
 */
package com.lorrevex.marathonappforandroid.watermark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.lorrevex.marathonappforandroid.bean.run.TrackpointsBean;

import java.util.List;

public class TrackDrawer {

    /**
     * 轨迹点集合
     */
    public List<TrackpointsBean> track;

    /**
     * Set by computeBounds and read by project: the lower-left corner of the track and the pixels
     * per degree on each axis.
     */
    public double minLongitude;
    public double minLatitude;
    public double scaleX;
    public double scaleY;

    /**
     * 线条宽度
     */
    public float strokeWidth = 5;

    /**
     * 图片大小
     */
    public int size = 500;
    public int paintColor = Color.WHITE;
    public int backgroundColor = Color.TRANSPARENT;

    public static TrackDrawer init() {
        return new TrackDrawer();
    }

    /**
     * 设置路线
     */
    public TrackDrawer track(List<TrackpointsBean> track) {
        this.track = track;
        return this;
    }

    /**
     * 设置路线颜色
     */
    public TrackDrawer color(int color) {
        this.paintColor = color;
        return this;
    }

    /**
     * 设置宽度
     */
    public TrackDrawer width(float width) {
        this.strokeWidth = width;
        return this;
    }


    public TrackDrawer bg(int bg) {
        backgroundColor = bg;
        return this;
    }

    /**
     * 设置图片的大小
     */
    public TrackDrawer imageSize(int size) {
        this.size = size;
        return this;
    }

    /**
     * 计算边界值
     */
    public final void computeBounds() {

        // The start values lie outside any coordinate within ±9999, so the first point replaces
        // them.
        double minX = 9999, maxX = -9999;
        double minY = 9999, maxY = -9999;

        for (int i = 0; i < track.size(); i++) {

            TrackpointsBean p = track.get(i);

            if (Double.compare(p.getLongitude(), minX) < 0) {
                minX = p.getLongitude();
            }

            if (Double.compare(p.getLongitude(), maxX) > 0) {
                maxX = p.getLongitude();
            }

            if (Double.compare(p.getLatitude(), minY) < 0) {
                minY = p.getLatitude();
            }

            if (Double.compare(p.getLatitude(), maxY) > 0) {
                maxY = p.getLatitude();
            }
        }

        minLongitude = minX;
        minLatitude = minY;

        double w = Math.abs(maxX - minX);
        double h = Math.abs(maxY - minY);

        // The extent that is larger once latitude is stretched by 1.2 maps to size pixels, and the
        // other axis is 1.2 times the first.
        // Example: w=0.01, h=0.005, size 400 gives scaleX 40000, scaleY 48000, so height spans 240
        // px.
        if (Double.compare(w, h * 1.2f) > 0) {
            scaleX = size / w;
            scaleY = scaleX * 1.2f;
        } else {
            // h is zero only when w is zero too, as with a single point; both scales then become 0
            // and every point projects to (0, size).
            scaleY = h > 0 ? size / h : 0;
            scaleX = scaleY / 1.2f;
        }
    }

    public final void drawTrack(Canvas canvas) {

        // 填充背景色
        if (backgroundColor != Color.TRANSPARENT) {
            Paint paintTransparent = new Paint();
            paintTransparent.setColor(backgroundColor);
            canvas.drawRect(0, 0, size, size, paintTransparent);

        }

        // 轨迹绘制
        Paint paint = new Paint();
        paint.setColor(paintColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        Path path = new Path();

        int segmentStart = 0;
        boolean lastPauseStatus = false;

        // 省略点降低密度
        int interval = track.size() / 1000 + 1;

        // Each segment draws every interval-th point, with interval = size / 1000 + 1: 999 points
        // give 1, and 2500 points give 3.
        for (int i = 0; i < track.size(); i++) {

            TrackpointsBean point = track.get(i);

            boolean isPause = point.getStatus() != 1;

            // Trace for statuses 1,1,0,1,1: index 0 moves to point 0; the pause at index 2 draws
            // lines through points 0, 1 and 2; index 3 resumes with a move to point 3; index 4,
            // the last, draws lines to points 3 and 4.
            if (!lastPauseStatus && (isPause || i >= track.size() - 1)) { // 切换为暂停或者到达最后一个点

                for (int j = segmentStart; j <= i; j+=interval) {
                    Point2 p = project(track.get(j));
                    path.lineTo(p.getX(), p.getY());
                }

            } else if ((lastPauseStatus && !isPause) || i == 0) { // 切换为录制 或开始

                Point2 cp = project(point);

                path.moveTo(cp.getX(), cp.getY());

                segmentStart = i;
            }

            lastPauseStatus = isPause;
        }

        // 移动到起点
        Point2 last = project(track.get(0));
        path.moveTo(last.getX(), last.getY());

        canvas.drawPath(path, paint);
        canvas.save();

    }

    public final Point2 project(TrackpointsBean p) {

        float x = (float) ((p.getLongitude() - minLongitude) * scaleX);
        float diffY = (float) ((p.getLatitude() - minLatitude) * scaleY);
        // Screen y grows downward, so the latitude offset is subtracted from size: with size 400
        // and scaleY 48000, the lowest latitude lands at y 400 and one 0.005 higher at y 160.
        float y = size - diffY;
        return new Point2(x, y);
    }

    public Bitmap create() {

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        // A null or empty track yields the blank transparent bitmap without drawing.
        if (track == null || track.isEmpty() || size == 0) return bitmap;

        Canvas canvas = new Canvas(bitmap);

        // computeBounds must come before drawTrack because project reads the bounds and scales it
        // sets.
        computeBounds();

        drawTrack(canvas);

        return bitmap;

    }

    /**
     * 点
     */
    public class Point2 {
        public float x;
        public float y;

        public Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }

}
