// Stand-in for the Megvii ID-card quality SDK (com.megvii.idcard.view.IDCardIndicator): the card frame over the preview and its place as fractions.
package com.megvii.idcard.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.megvii.idcardquality.bean.IDCardAttr;

public class IDCardIndicator extends View {

    private static final float CARD_RATIO = 85.6f / 54f;

    private boolean vertical;
    private IDCardAttr.IDCardSide side = IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;

    public IDCardIndicator(Context context) {
        this(context, null);
    }

    public IDCardIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardSideAndOrientation(boolean vertical, IDCardAttr.IDCardSide side) {
        this.vertical = vertical;
        this.side = side;
    }

    /**
     * The card frame, centred and 80% of the shorter side wide, as fractions of the view.
     */
    public RectF getPosition() {
        int w = Math.max(1, getWidth());
        int h = Math.max(1, getHeight());
        float cardW;
        float cardH;
        if (vertical) {
            cardH = h * 0.8f;
            cardW = cardH / CARD_RATIO;
        } else {
            cardW = w * 0.8f;
            cardH = cardW / CARD_RATIO;
        }
        float left = (w - cardW) / 2f / w;
        float top = (h - cardH) / 2f / h;
        return new RectF(left, top, 1 - left, 1 - top);
    }
}
