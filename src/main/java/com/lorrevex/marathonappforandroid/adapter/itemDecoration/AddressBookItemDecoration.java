/*
 * Splits a contact list into two labelled sections by each HeroBean's isRegist flag, draws a
 * header bar for each section, and pins a sticky header to the top of the list. getItemOffsets
 * leaves headerHeight of space above position 0 and above every item whose flag differs from the
 * item before it. onDraw paints a header into that space, and onDrawOver draws the label of the
 * first visible item's section over the list. All three read heroes by layout position, so the
 * list must stay in step with the adapter's items.
 */
package com.lorrevex.marathonappforandroid.adapter.itemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.util.DensityUtils;

import java.util.List;

/**
 * 通讯录标签分组
 */

public class AddressBookItemDecoration extends RecyclerView.ItemDecoration {
    public Context context;
    /**
     * The list is held by reference, not copied, so later changes to it show up on the next layout
     * and draw.
     */
    public List<HeroBean> heroes;

    public int backgroundColor;//标签背景颜色
    public int textColor;//文字颜色
    public int textSize;//文字大小
    public Paint backgroundPaint;//颜色画笔
    public TextPaint textPaint;//文字画笔
    public Rect textBounds;//绘制区域

    public int headerHeight;//标签高度
    public int textPaddingLeft;//文字左边距

    public AddressBookItemDecoration(Context context,List<HeroBean> heroes) {
        this.context = context;
        this.heroes = heroes;
        backgroundColor = ContextCompat.getColor(context,R.color.color_f6f6f6);
        textColor = ContextCompat.getColor(context,R.color.color_99131215);
        textSize = DensityUtils.sp2px(14);//默认14sp
        headerHeight = DensityUtils.dip2px(40);//默认40dp
        textPaddingLeft = DensityUtils.dip2px(16);//默认16dp
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textBounds = new Rect();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if(heroes == null || heroes.isEmpty()){
            return ;
        }
        // Positions outside the list, such as negative ones, get no extra space.
        if(position > heroes.size() - 1 || position <= - 1){
            return ;
        }
        if(position == 0){
            outRect.set(0,headerHeight,0,0);
            return ;
        }
        // A section starts wherever the flag changes. For flags true, true, false, header space
        // goes above positions 0 and 2 only.
        if(heroes.get(position).isRegist() != heroes.get(position-1).isRegist()){
            outRect.set(0,headerHeight,0,0);
        }else {
            outRect.set(0,0,0,0);
        }

    }

    public final void drawSectionHeader(Canvas canvas,int left,int right,View child, RecyclerView.LayoutParams layoutParams,int position){
        //绘制标签内容
        String groupText = context.getString(heroes.get(position).isRegist()? R.string.community_address_book_has_account: R.string.community_address_book_has_not_account);
        // The bar fills exactly the space that getItemOffsets reserved, from headerHeight above
        // the child's top margin down to that margin.
        canvas.drawRect(left,
                child.getTop() - layoutParams.topMargin - headerHeight,
                right,
                child.getTop() - layoutParams.topMargin,
                backgroundPaint);
        textPaint.getTextBounds(groupText,0,groupText.length(),textBounds);
        // The baseline sits half the text height below the bar's middle, which centres the text.
        // With a 120px bar and 30px-high text, the baseline is 45px above the child, so the text
        // spans 75px to 45px above it, around the bar's centre at 60px.
        canvas.drawText(groupText,child.getPaddingLeft() + textPaddingLeft,
                child.getTop() - layoutParams.topMargin - (headerHeight / 2f - textBounds.height() / 2f),
                textPaint);
    }
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for(int i = 0;i < parent.getChildCount();i++){
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = layoutParams.getViewLayoutPosition();
            if(heroes == null || heroes.isEmpty()){
                continue;
            }
            if(position > heroes.size() - 1 || position <= - 1){
                continue;
            }

            //position是0，绘制标签
            if(position == 0){
                drawSectionHeader(c,left,right,child,layoutParams,position);
                continue;
            }
            //分组变化，绘制头部标签
            if(heroes.get(position).isRegist() != heroes.get(position-1).isRegist() ){
                drawSectionHeader(c,left,right,child,layoutParams,position);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The layout manager must be a LinearLayoutManager, or this cast fails.
        int topPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if(topPosition < 0){
            return;
        }
        if(heroes == null || heroes.isEmpty()){
            return ;
        }
        // The sticky label always names the section of the first visible item.
        String tag = context.getString(heroes.get(topPosition).isRegist()? R.string.community_address_book_has_account: R.string.community_address_book_has_not_account);

        View child = parent.findViewHolderForLayoutPosition(topPosition).itemView;
        boolean translated = false;
        // When the next item opens a new section and the first item's bottom is above
        // headerHeight, the sticky bar is shifted up, so the incoming header pushes it out. With a
        // 120px header, a 150px item whose top is at -50 has its bottom at 100, so the canvas
        // moves up 20px.
        if(topPosition + 1 < heroes.size() && heroes.get(topPosition).isRegist() != heroes.get(topPosition + 1).isRegist()){
            if(child.getHeight() + child.getTop() < headerHeight){
                // The canvas is saved only when translating and restored after drawing, so the
                // shift does not affect later drawing.
                c.save();//保存画布当前的状态
                translated = true;
                c.translate(0,child.getHeight() + child.getTop() - headerHeight);
            }
        }
        c.drawRect(parent.getPaddingLeft(),parent.getPaddingTop(),parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop() + headerHeight,backgroundPaint);

        textPaint.getTextBounds(tag,0,tag.length(),textBounds);
        c.drawText(tag,child.getPaddingLeft() + textPaddingLeft,parent.getPaddingTop() + headerHeight -
                (headerHeight/2 - textBounds.height()/2),textPaint);
        if(translated){
            c.restore();
        }
    }

    public void setData(List<HeroBean> datas){
        this.heroes = datas;
    }
}
