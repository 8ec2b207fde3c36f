// Stand-in for the Megvii ID-card SDK's viewfinder frame (com.megvii.idcard.view): outlines the card area, given as fractions of the view.
package com.megvii.idcard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.megvii.idcardquality.bean.IDCardAttr;

public class IDCardIndicator extends View {
    // An ID card is 85.6 x 54 mm.
    private static final float CARD_RATIO = 54f / 85.6f;
    private static final float CARD_WIDTH = 0.8f;

    private final Paint paint = new Paint();
    private boolean vertical;
    private IDCardAttr.IDCardSide side;

    public IDCardIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setCardSideAndOrientation(boolean vertical, IDCardAttr.IDCardSide side) {
        this.vertical = vertical;
        this.side = side;
    }

    /**
     * The card area as fractions (0..1) of the view's width and height.
     */
    public RectF getPosition() {
        int w = Math.max(getWidth(), 1);
        int h = Math.max(getHeight(), 1);
        float cardW = (vertical ? w : h / CARD_RATIO) * CARD_WIDTH;
        cardW = Math.min(cardW, w * CARD_WIDTH);
        float cardH = cardW * CARD_RATIO;
        float left = (w - cardW) / 2f / w;
        float top = (h - cardH) / 2f / h;
        return new RectF(left, top, 1f - left, 1f - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = getPosition();
        canvas.drawRect(r.left * getWidth(), r.top * getHeight(), r.right * getWidth(), r.bottom * getHeight(), paint);
    }
}
