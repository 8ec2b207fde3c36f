/*
 * Binds shop guide entries into a RecyclerView list; each row shows a cover image, an optional
 * buyer banner, title, subtitle, view and like counts, and a label bubble placed over the image.
 * The adapter inflates item_shop_list, and bindView hands each bean to GuideViewHolder.bind. bind
 * fills the text and sends taps to RouteManager. It then parses the bean's image point and starts
 * a second Glide load as a Bitmap. When that load finishes, the callback scales the point by
 * screen width over bitmap width, then positions and animates the label. The offsets and the bound
 * bean live in holder fields that bind writes and the callback reads.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.ShopListBean;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;

/**
 * 项目名：马拉松
 * 包名： com.lorrevex.marathonappforandroid.adapter
 */
public class ShopListAdapter extends BaseRecyclerViewAdapter<ShopListBean.GuidesBean> {
    public Context context;
    /**
     * Display width in pixels, read once in the constructor; it sets the cover image height and is
     * the numerator of the scale factor for label positions.
     */
    public final int screenWidth;
    public Activity activity;
    public ShopListAdapter(Context context,Activity activity) {
        super(context);
        this.context=context;
        this.activity=activity;
        // Needs a non-null Activity, since the width comes from its window manager; being final,
        // the value stays fixed for the adapter's life.
        screenWidth=activity.getWindowManager().getDefaultDisplay().getWidth();//窗口的宽度
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_shop_list, parent, false);
        return new GuideViewHolder(itemView);
    }

    @Override
    public void bindView(ShopListBean.GuidesBean bean, int position, RecyclerView.ViewHolder holder) {
        // Only GuideViewHolder rows are bound; any other holder type is left as it is.
        if (holder instanceof GuideViewHolder) {
            ((GuideViewHolder) holder).bind(bean);
        }
    }

    public class GuideViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView topTitleView;
        public TextView titleView;
        public TextView contentView;
        public TextView seeView;
        public TextView zanView;
        public TextView labelView;
        public RelativeLayout labelLayout;
        /**
         * Label point in image pixels, parsed in bind and read later by the Glide callback, so
         * each bind resets them before a callback can run.
         */
        public  int offsetX=0;
        public  int offsetY=0;
        public ImageView labelImage;
        /**
         * Bean of the latest bind; the Bitmap callback compares it with the bean it was started
         * for and ignores the result if the holder has since been rebound to another bean.
         */
        private ShopListBean.GuidesBean boundBean;

        public GuideViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            topTitleView = itemView.findViewById(R.id.tv_top_title);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            seeView = itemView.findViewById(R.id.tv_see);
            zanView = itemView.findViewById(R.id.tv_zan);
            labelView = itemView.findViewById(R.id.tv_label);
            labelLayout = itemView.findViewById(R.id.rl_label);
            labelImage=itemView.findViewById(R.id.iv_label);

        }

        public void bind(ShopListBean.GuidesBean bean) {
            boundBean = bean;
            ImageLoadUtil.getInstance().loadImage(context, bean.getImage(), 0, imageView);
            // With no buyers the banner is removed; otherwise the count and the buyer role are
            // joined into the recommendation sentence.
            if (bean.getBuyUserNum() == 0) {
                topTitleView.setVisibility(View.GONE);
            } else {
                topTitleView.setVisibility(View.VISIBLE);
                topTitleView.setText("已有"+bean.getBuyUserNum()+"位"+bean.getBuyUserRole()+"购买并推荐了该商品");
            }
            titleView.setText(bean.getTitle());
            contentView.setText(bean.getSubTitle());
            // Counts are turned into strings by concatenation, since setText with an int would be
            // read as a resource id.
            seeView.setText(bean.getBrowseNum()+"");
            zanView.setText(bean.getLikeNum()+"");
            labelView.setText(bean.getImageLabel());
            /*
             * 商品指南列表点击事件
             * */
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without a route ignore taps.
                    if (bean.getRoute() != null) {
                        RouteManager.getInstance().route(bean.getRoute());
                    }

                }
            });

            /*
             * 计算图片上标签要显示的坐标点
             * */
            String imagePoint = bean.getImagePoint();
            // An empty or null point hides the label and skips both the image resize and the
            // Bitmap load.
            if(!TextUtils.isEmpty(imagePoint)){
                String[] split = imagePoint.split(",");
                // Reset before parsing so a point with one value, such as "120", leaves offsetY at
                // 0 instead of the previous row's value; a non-numeric part makes parseInt throw
                // NumberFormatException.
                offsetX =0;
                offsetY =0;
                if(split.length >0){
                    offsetX =Integer .parseInt(split[0].trim());
                }
                if(split.length >1){
                    offsetY =Integer .parseInt(split[1].trim());
                }
                // A point of "0,0" hides the label here, and the callback returns early on it, so
                // the label stays hidden while the image is still resized and loaded.
                if(offsetX ==0 && offsetY ==0){
                    labelLayout.setVisibility(View.GONE);
                }
                RelativeLayout.LayoutParams images_layoutParams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
                // Cover height is set to the screen width, the same width used to scale the label
                // point.
                images_layoutParams.height= screenWidth;
                imageView.setLayoutParams(images_layoutParams);
                // Horizontal correction from the label length: String_length counts each CJK
                // ideograph as 2, so a label "跑鞋A" gives 5 and i = 5*24+21 = 141, which is later
                // subtracted from the left margin.
                int i = String_length(bean.getImageLabel())*24+21;
                // Each bind creates a new target that is not bound to a view, so an older load can
                // still complete after the holder shows another bean; the guard at the top of the
                // callback drops those results.
                Glide.with(context).asBitmap().load(bean.getImage()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable  Transition<? super Bitmap> transition) {
                        if (boundBean != bean || (offsetX == 0 && offsetY == 0)) {
                            return;
                        }

                        int intrinsicWidth = resource.getWidth();
                        int intrinsicHeight = resource.getHeight();
                        // Scale from bitmap pixels to screen pixels, rounded to 3 decimals; for
                        // example, a screen of 1080 and a bitmap of 750 give 1.44.
                        double v = div(screenWidth, intrinsicWidth, 3);
                        ViewGroup.LayoutParams layoutParams = labelLayout.getLayoutParams();
                        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                        // With v = 1.44, point 300,200 and i = 141: left = 432-141+50 = 341, top =
                        // 288-53 = 235.
                        marginLayoutParams.setMargins((int) (offsetX * v)-i+50, (int) (offsetY * v)-53, 0, 0);
                        // Built from a copy of the size and these margins only, so any rules set
                        // on the old RelativeLayout params are not carried over.
                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(marginLayoutParams);
                        labelLayout.setLayoutParams(layoutParams1);
                        // The label becomes visible only here, once a position has been computed
                        // for the current bean.
                        labelLayout.setVisibility(View.VISIBLE);
                        // The balloonscale animation is loaded and started on the label icon each
                        // time a position is applied.
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.balloonscale);
                        labelImage.setAnimation(animation);
                        animation.start();
                    }
                });

            }else{
                labelLayout.setVisibility(View.GONE);
            }

        }
    }

    /*判断句子占多长*/
    public int String_length(String value) {
        // Counts the width of the text: each character in the range below counts 2 and any other
        // character counts 1, so "ab跑" gives 4.
        int valueLength = 0;
        // Regex for one character in the CJK Unified Ideographs range; each one-character
        // substring is matched against it.
        String chinese = "[\u4e00-\u9fa5]";
        /* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */

        for (int i = 0; i < value.length(); i++) {

            /* 获取一个字符 */

            String temp = value.substring(i, i + 1);



            /* 判断是否为中文字符 */

            if (temp.matches(chinese)) {

                /* 中文字符长度为2 */

                valueLength += 2;

            } else {

                /* 其他字符长度为1 */

                valueLength += 1;

            }

        }

        return valueLength;

    }

    /*
     * 两个double相除
     * */
    public static double div(double v1,double v2,int scale){
        // A negative scale is rejected before any division is done.
        if(scale<0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Going through Double.toString makes BigDecimal take the shortest decimal form of each
        // double rather than its exact binary value.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half up to scale digits, for example div(1080, 750, 3) = 1.44 and div(1, 3, 3) =
        // 0.333; a zero v2 throws ArithmeticException.
        return b1.divide(b2,scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
