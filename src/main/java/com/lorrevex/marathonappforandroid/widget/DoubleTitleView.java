/*
 * Draws a large main title with a smaller top title above it in a pager tab, and tints the part
 * covered by a swipe in a clip color. Both titles are centred horizontally. setText stores both
 * strings and requests layout, and onMeasure then measures their bounds. onDraw paints both texts
 * in the text color, then paints them again in the clip color inside a rectangle whose side and
 * width come from onEnter or onLeave. The content edges reported to the indicator follow only the
 * main text.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.lorrevex.marathonappforandroid.util.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class DoubleTitleView extends View implements IMeasurablePagerTitleView {
	private String mText;
	private String mTopText;
	private Paint mPaint;
	private Paint mTopPaint;
	/**
	 * Filled only by measureTextBounds during onMeasure, so onDraw and the content getters read
	 * the last measured values until layout runs again.
	 */
	private Rect textBounds = new Rect();
	private Rect topTextBounds = new Rect();
	private int mTextColor;
	private int mClipColor;
	private boolean mLeftToRight; 
	/**
	 * Fraction of the view width to tint, taken from the pager's percent.
	 */
	private float mClipPercent;

	public DoubleTitleView(Context context) {
		super(context);
		init();
	}

	private void init() {
		// setTextSize can later change only the main text size; the top text stays at 12dp.
		int textSize = DensityUtils.dip2px(18);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setTextSize(textSize);

		mTopPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mTopPaint.setTextSize(DensityUtils.dip2px(12));

		int paddingLeftRight = DensityUtils.dip2px(14);
		setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
	}

	private int measureHeight(int heightSpec) {
		int mode = MeasureSpec.getMode(heightSpec);
		int val = MeasureSpec.getSize(heightSpec);
		int result = val;
		switch (mode) {
		case MeasureSpec.EXACTLY:
			result = val;
			break;
		case MeasureSpec.AT_MOST:
			// For example, heights of 24 and 16 with no padding give 40, capped to 30 if only 30
			// is offered.
			result = Math.min(textBounds.height() + topTextBounds.height()
					+ getPaddingTop() + getPaddingBottom(), val);
			break;
		case MeasureSpec.UNSPECIFIED:
			result = textBounds.height() + topTextBounds.height() + getPaddingTop()
					+ getPaddingBottom();
			break;
		}

		return result;
	}

	private void measureTextBounds() {
		mPaint.getTextBounds(mText, 0, mText == null ? 0 : mText.length(),
				textBounds);
		// A null string is measured with an end index of 0.
		mTopPaint.getTextBounds(mTopText, 0, mTopText == null ? 0
				: mTopText.length(), topTextBounds);
	}

	private int measureWidth(int widthSpec) {
		int mode = MeasureSpec.getMode(widthSpec);
		int val = MeasureSpec.getSize(widthSpec);
		int result = val;
		switch (mode) {
		case MeasureSpec.EXACTLY:
			result = val;
			break;
		case MeasureSpec.AT_MOST:
			// Width follows whichever title is wider; for equal widths the two rects give the same
			// width anyway.
			result = Math.min(getBounds().width() + getPaddingLeft()
					+ getPaddingRight(), val);
			break;
		case MeasureSpec.UNSPECIFIED:
			result = getBounds().width() + getPaddingLeft() + getPaddingRight();
			break;
		}

		return result;
	}

	// The wider of the two text bounds
	private Rect getBounds() {
		if(textBounds.width() > topTextBounds.width()){
			return textBounds;
		}else{
			return topTextBounds;
		}
	}

	public int getClipColor() {
		return mClipColor;
	}

	@Override
	public int getContentBottom() {
		Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
		// The full font height, centred on the view's vertical middle, gives the top and bottom;
		// the top text is ignored.
		float textHeight = fontMetrics.bottom - fontMetrics.top;
		int result = (int) (getHeight() / 2 + textHeight / 2);
		return result;
	}

	@Override
	public int getContentLeft() {
		int textWidth = textBounds.width();
		// For example, left 100, width 120 and text width 60 give 100 + 60 - 30 = 130.
		int result = getLeft() + getWidth() / 2 - textWidth / 2;
		return result;
	}

	@Override
	public int getContentRight() {
		int textWidth = textBounds.width();
		int result = getLeft() + getWidth() / 2 + textWidth / 2;
		return result;
	}

	@Override
	public int getContentTop() {
		Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
		float textHeight = fontMetrics.bottom - fontMetrics.top;
		int result = (int) (getHeight() / 2 - textHeight / 2);
		return result;
	}

	public String getText() {
		return mText;
	}

	public int getTextColor() {
		return mTextColor;
	}

	public float getTextSize() {
		return mPaint.getTextSize();
	}

	@Override
	public void onDraw(Canvas canvas) {
		int baseX = (getWidth() - textBounds.width()) / 2;
		int topBaseX = (getWidth() - topTextBounds.width()) / 2;

		Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
		Paint.FontMetrics topFontMetrics = mTopPaint.getFontMetrics();

		// Centres the main text's baseline, then shifts it by half the top font's (bottom + top).
		// With height 100, bottom 5, top -20, top-font bottom 3 and top -12, this gives 57.5 + 4.5
		// = 62.
		float baseY = (int) ((getHeight() - fontMetrics.bottom - fontMetrics.top) / 2
				- (topFontMetrics.bottom  + topFontMetrics.top) / 2);

		mPaint.setColor(mTextColor);
		canvas.drawText(mText, baseX, baseY, mPaint);

		// Places the top baseline one main-font (bottom + top) above baseY, less a fixed 15 pixels
		// that is not scaled by density; 62 - 15 - 15 = 32.
		float topBaseY = (int) (baseY + (fontMetrics.bottom  + fontMetrics.top)) -15;
		mTopPaint.setColor(mTextColor);
		canvas.drawText(mTopText, topBaseX, topBaseY, mTopPaint);

		// Redraw both texts in the clip color over the clipped part
		canvas.save();
		if (mLeftToRight) {
			// With width 200 and percent 0.3, the left 60 pixels are tinted.
			canvas.clipRect(0, 0, getWidth() * mClipPercent, getHeight());
		} else {
			// The same numbers tint from 140 to 200 on the right.
			canvas.clipRect(getWidth() * (1 - mClipPercent), 0, getWidth(),
					getHeight());
		}
		// Both paints are recolored, so the top text is tinted like the main text.
		mPaint.setColor(mClipColor);
		mTopPaint.setColor(mClipColor);
		canvas.drawText(mText, baseX, baseY, mPaint);
		canvas.drawText(mTopText, topBaseX, topBaseY, mTopPaint);
		canvas.restore();
	}

	@Override
	public void onDeselected(int l, int t) {
	}

	@Override
	public void onEnter(int l, int t, float percent, boolean leftToRight) {
		mLeftToRight = leftToRight;
		mClipPercent = percent;
		invalidate();
	}

	@Override
	public void onLeave(int l, int t, float percent, boolean leftToRight) {
		// Flips the side and uses the remaining fraction, so leaving at 0.3 left-to-right tints
		// the right 70 percent.
		mLeftToRight = !leftToRight;
		mClipPercent = 1 - percent;
		invalidate();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Bounds must be measured first because measureWidth and measureHeight both read them.
		measureTextBounds();
		int width = measureWidth(widthMeasureSpec);
		int height = measureHeight(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	public void onSelected(int l, int t) {
	}

	public void setClipColor(int color) {
		mClipColor = color;
		invalidate();
	}

	public void setText(String text) {
		// The top text defaults to an empty string, not null.
		setText(text, "");
	}

	public void setTextColor(int color) {
		mTextColor = color;
		invalidate();
	}

	public void setText(String text, String topText) {
		mText = text;
		mTopText = topText;
		// Uses requestLayout rather than invalidate because new text changes the size, and the
		// bounds are refreshed only when the view is measured again.
		requestLayout();
	}

	public void setTextSize(float textSize) {
		mPaint.setTextSize(textSize);
		requestLayout();
	}
}
