/*
 * Lists bitmaps in a RecyclerView framed by one head cell and one foot cell. Position 0 is the
 * head, positions 1 to size are the bitmaps and size + 1 is the foot, so the count is size + 2.
 * Each bitmap cell is filled by ItemHolder.bind, which centre-crops the source to a square and
 * scales it into a new 56dp bitmap through a Canvas and a destination Rect shared by the whole
 * adapter. Head and foot cells are sized to half the screen width read at construction. setData
 * must run before the RecyclerView asks for the count, since reading mData throws while it is
 * unset.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CutApartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int HEAD_VIEW = 0;
    public static final int BODY_VIEW = 1;
    public static final int FOOT_VIEW = 2;
    /**
     * Holds no members; it is an empty singleton.
     */
    public static final Companion Companion = new Companion(null);
    public Context mContext;
    /**
     * Stays null until setData or setMData; getMData, getItemCount and body binding throw
     * UninitializedPropertyAccessException while it is null.
     */
    public ArrayList<Bitmap> mData;
    /**
     * One Canvas serves every ItemHolder; each bind points it at a fresh bitmap before drawing, so
     * it only ever targets the most recent bind's bitmap.
     */
    public Canvas mCanvas;
    /**
     * Destination square from (0,0) to 56dp on each side, the same size as the bitmaps bind
     * creates.
     */
    public Rect mRect;
    public int mScreenWidth;

    public CutApartAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
        mCanvas = new Canvas();
        mRect = new Rect(0, 0, DensityUtils.dip2px(56.0F), DensityUtils.dip2px(56.0F));
        mScreenWidth = ScreenUtil.getScreenWidth();
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final void setMContext(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "<set-?>");
        this.mContext = mContext;
    }

    public final ArrayList<Bitmap> getMData() {
        ArrayList<Bitmap> ret = this.mData;
        if (ret == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mData");
        }
        return ret;
    }

    public final void setMData(ArrayList<Bitmap> mData) {
        Intrinsics.checkNotNullParameter(mData, "<set-?>");
        this.mData = mData;
    }

    public final Canvas getMCanvas() {
        return this.mCanvas;
    }

    public final void setMCanvas(Canvas mCanvas) {
        Intrinsics.checkNotNullParameter(mCanvas, "<set-?>");
        this.mCanvas = mCanvas;
    }

    public final Rect getMRect() {
        return this.mRect;
    }

    public final void setMRect(Rect mRect) {
        Intrinsics.checkNotNullParameter(mRect, "<set-?>");
        this.mRect = mRect;
    }

    public final int getMScreenWidth() {
        return this.mScreenWidth;
    }

    public final void setMScreenWidth(int mScreenWidth) {
        this.mScreenWidth = mScreenWidth;
    }

    public final void setData(ArrayList<Bitmap> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.mData = data;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = BODY_VIEW;

        // With three bitmaps: 0 is HEAD_VIEW, 1 to 3 stay BODY_VIEW and 4 is FOOT_VIEW. mData is
        // only read for positions past 0.
        if (position == 0) {
            viewType = HEAD_VIEW;
        } else {
            ArrayList<Bitmap> data = this.mData;
            if (data == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mData");
            }

            if (position == data.size() + 1) {
                viewType = FOOT_VIEW;
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        // Any type other than head or foot, BODY_VIEW included, gets the bitmap layout.
        if (viewType != HEAD_VIEW && viewType != FOOT_VIEW) {
            view = inflater.inflate(R.layout.item_cut_apart, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new CutApartAdapter.ItemHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_cut_apart_head_foot, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new CutApartAdapter.HeadOrFootHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Head and foot holders get nothing bound; their only setup is the width set in their
        // constructor.
        if (this.getItemViewType(position) == BODY_VIEW && holder instanceof CutApartAdapter.ItemHolder) {
            CutApartAdapter.ItemHolder itemHolder = (CutApartAdapter.ItemHolder) holder;
            ArrayList<Bitmap> data = this.mData;
            if (data == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mData");
            }

            // Shift by one for the head cell: position 1 reads index 0.
            Object ret = data.get(position - 1);
            Intrinsics.checkNotNullExpressionValue(ret, "mData[position - 1]");
            itemHolder.bind((Bitmap) ret);
        }

    }

    @Override
    public int getItemCount() {
        ArrayList<Bitmap> ret = this.mData;
        if (ret == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mData");
        }

        // one extra item each for the head and the foot
        return ret.size() + 2;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public final void bind(Bitmap data) {
            Intrinsics.checkNotNullParameter(data, "data");
            // A new bitmap on every bind, so a recycled cell never draws over a bitmap another
            // view still shows; ARGB_4444 stores two bytes per pixel.
            Bitmap bitmap = Bitmap.createBitmap(DensityUtils.dip2px(56.0F), DensityUtils.dip2px(56.0F), Bitmap.Config.ARGB_4444);
            mCanvas.setBitmap(bitmap);
            // centered square crop of the source bitmap
            Object src = new Rect();
            int width = data.getWidth();
            int height = data.getHeight();
            // Landscape 200x100 gives left 50, right 150, top 0, bottom 100; portrait 100x300
            // gives top 100, bottom 200. Integer division drops an odd pixel: 201 wide by 100 high
            // starts at 50.
            if (width >= height) {
                ((Rect) src).left = (width - height) / 2;
                ((Rect) src).right = ((Rect) src).left + height;
                ((Rect) src).top = 0;
                ((Rect) src).bottom = height;
            } else {
                ((Rect) src).left = 0;
                ((Rect) src).right = width;
                ((Rect) src).top = (height - width) / 2;
                ((Rect) src).bottom = ((Rect) src).top + width;
            }

            // The square source region is scaled to fill mRect; a null Paint draws with default
            // settings.
            mCanvas.drawBitmap(data, (Rect) src, mRect, null);
            this.imageView.setImageBitmap(bitmap);
        }

        public ItemHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.iv);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv)");
            this.imageView = (ImageView) view;
        }
    }

    public final class HeadOrFootHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout contentLayout;

        public HeadOrFootHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.rl_content);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.rl_content)");
            this.contentLayout = (RelativeLayout) view;
            ViewGroup.LayoutParams layoutParams = this.contentLayout.getLayoutParams();
            // On a 1080px wide screen the head and foot cells each get 540px.
            layoutParams.width = mScreenWidth / 2;
            this.contentLayout.setLayoutParams(layoutParams);
        }
    }
}
