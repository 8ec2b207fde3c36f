/*
 * A Gallery that draws each child through a static transformation driven by an effect value. The
 * effect is 0 for a child centered in the gallery and rises to 1 at the action distance or beyond.
 * It fades the child toward unselectedAlpha and shrinks it toward unselectedScale about a pivot
 * set by scaleDownGravity. When maxRotation is nonzero, it also turns the child by up to that many
 * degrees.
 */
package com.lanvarex.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * 封面流：居中的一项原样显示，其余按距离缩小、变淡
 */
public class FancyCoverFlow extends Gallery {
	private float unselectedAlpha = 1f;
	private float unselectedSaturation = 1f;
	private float unselectedScale = 1f;
	private int maxRotation;
	private float scaleDownGravity = 0.5f;
	/**
	 * Integer.MAX_VALUE marks it as unset; the default distance is then computed per child from
	 * the widths.
	 */
	private int actionDistance = Integer.MAX_VALUE;

	public FancyCoverFlow(Context context) {
		super(context);
		// Without this the Gallery would not call getChildStaticTransformation for its children.
		setStaticTransformationsEnabled(true);
	}

	public FancyCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStaticTransformationsEnabled(true);
	}

	@Override
	public void setUnselectedAlpha(float unselectedAlpha) {
		super.setUnselectedAlpha(unselectedAlpha);
		this.unselectedAlpha = unselectedAlpha;
	}

	public void setUnselectedSaturation(float unselectedSaturation) {
		this.unselectedSaturation = unselectedSaturation;
	}

	public float getUnselectedSaturation() {
		return unselectedSaturation;
	}

	public void setUnselectedScale(float unselectedScale) {
		this.unselectedScale = unselectedScale;
	}

	public void setMaxRotation(int maxRotation) {
		this.maxRotation = maxRotation;
	}

	public void setScaleDownGravity(float scaleDownGravity) {
		this.scaleDownGravity = scaleDownGravity;
	}

	public void setActionDistance(int actionDistance) {
		this.actionDistance = actionDistance;
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		int center = getWidth() / 2;
		int childCenter = child.getLeft() + child.getWidth() / 2;
		// Example: a 600-wide gallery with 200-wide children gets a default distance of 400. A
		// child centered at 500 lies 200 from the center at 300, so its effect is 0.5.
		int distance = actionDistance == Integer.MAX_VALUE ? (getWidth() + child.getWidth()) / 2 : actionDistance;
		float effect = distance == 0 ? 0 : Math.min(1f, Math.abs(center - childCenter) / (float) distance);
		t.clear();
		t.setTransformationType(Transformation.TYPE_BOTH);
		// With effect 0.5 and unselectedAlpha 0.4, alpha is 1 - 0.5 * 0.6 = 0.7; the scale is
		// blended the same way.
		t.setAlpha(1f - effect * (1f - unselectedAlpha));
		float scale = 1f - effect * (1f - unselectedScale);
		Matrix matrix = t.getMatrix();
		// Moving the pivot to mid-width and to scaleDownGravity of the height keeps that point
		// fixed while scaling: 0.5 shrinks about the middle, 1 about the bottom edge.
		matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() * scaleDownGravity);
		matrix.postScale(scale, scale);
		matrix.postTranslate(child.getWidth() / 2f, child.getHeight() * scaleDownGravity);
		if (maxRotation != 0) {
			// The sign of center - childCenter turns children left of center one way and right of
			// center the other way.
			matrix.postRotate(maxRotation * effect * Math.signum(center - childCenter),
					child.getWidth() / 2f, child.getHeight() / 2f);
		}
		return true;
	}
}
