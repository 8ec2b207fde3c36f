/*
 * Helps a ViewPager nested inside this layout keep its swipes away from an outer scrolling parent.
 * The one exception is a rightward swipe while that pager shows its first page. Each move is
 * measured from the down point, and requestDisallowInterceptTouchEvent, which reaches this view's
 * ancestors, blocks or allows their interception. isScrolling holds a vertical drag until
 * ACTION_UP, so the gesture is not judged again.
 */
package com.lanvarex.wedget.gesture;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 解决ViewPage嵌套另一个ViewPager的滑动冲突问题
 */
public class EnableChildSlideFrameLayout extends FrameLayout {

	/**
	 * Position of the last ACTION_DOWN; move offsets are measured from it, not from the previous
	 * move.
	 */
	private float lastX, lastY;
    private ViewPager vp;
    private boolean isScrolling = false;

	public EnableChildSlideFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	 @Override
	 public boolean dispatchTouchEvent(MotionEvent ev) {
		 // The pager is searched for only on a down event while none is cached, then kept for
		 // later gestures.
		 if (vp == null && ev.getAction() == MotionEvent.ACTION_DOWN) {
			 vp = findPager(this);
		 }
		 if (vp == null) { // 交给父 view 处理
			 return super.dispatchTouchEvent(ev);
		 }
		 switch (ev.getAction()) {
		 case MotionEvent.ACTION_DOWN:
			 lastX = ev.getX();
			 lastY = ev.getY();
			 isScrolling = false;
			 requestDisallowInterceptTouchEvent(true);
			 break;
		 case MotionEvent.ACTION_MOVE:
			 float distanceX = ev.getX() - lastX;
			 float distanceY = ev.getY() - lastY;
			 // 只要vp不在第一页，则不让父 view 拦截事件
			 if (vp.getCurrentItem() != 0) {
				 requestDisallowInterceptTouchEvent(true);
				 break;
			 }
			 if (isScrolling) {
				 break;
			 }
			 // Example on the first page: down at (100,50), move to (115,53) gives dx 15, which is
			 // above 10 and above 3, so the parent may take the swipe and this move is not passed
			 // to the children.
			 if (distanceX > 10 && distanceX > java.lang.Math.abs(distanceY)) {
				 // 允许父 view 拦截，本次事件不再向下分发
				 requestDisallowInterceptTouchEvent(false);
				 return false;
			 } else if (java.lang.Math.abs(distanceY) > java.lang.Math.abs(distanceX)  && java.lang.Math.abs(distanceY) > 10) {
				 // 上下滑动，拦截事件
				 isScrolling = true;
				 requestDisallowInterceptTouchEvent(true);
			 } else if (distanceX < -10 && java.lang.Math.abs(distanceX) > java.lang.Math.abs(distanceY)) {
				 // 左右滑动，拦截事件
				 requestDisallowInterceptTouchEvent(true);
			 } else {
				 requestDisallowInterceptTouchEvent(true);
			 }
			 break;
		 case MotionEvent.ACTION_UP:
			 isScrolling = false;
			 break;
		 }
		 return super.dispatchTouchEvent(ev);
	 }

	 /**
	  * Depth-first search: checks v itself first, then each child in index order, and returns the
	  * first ViewPager found or null.
	  */
	 private ViewPager findPager(View v) {
		 if (v instanceof ViewPager) {
			 return (ViewPager) v;
		 }
		 if (v instanceof ViewGroup) {
			 ViewGroup g = (ViewGroup) v;
			 for (int i = 0; i < g.getChildCount(); i++) {
				 ViewPager p = findPager(g.getChildAt(i));
				 if (p != null) {
					 return p;
				 }
			 }
		 }
		 return null;
	 }

}
