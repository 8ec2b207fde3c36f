/*
 * Applies a per-channel curve from a lookup drawable. Each channel value in 0..1 selects a
 * position along the middle row, the same channel read there becomes the output, and alpha is
 * fixed at 1.0.
 */
package com.lorrevex.marathonappforandroid.filter.community;

import android.content.Context;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.filter.IFImageFilter;

/**
 * 海蓝
 *
 */
public class ISeaBlueFilter extends IFImageFilter {

    public ISeaBlueFilter(Context context) {
        super(context, " \n" +
                "precision highp float;\n" +
                "varying highp vec2 textureCoordinate; \n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "void main()\n" +
                "{\n" +
                " vec4 value = texture2D(inputImageTexture, textureCoordinate);\n" +
                " float r = texture2D(inputImageTexture2, vec2(value.r, 0.5)).r;\n" +
                " float g = texture2D(inputImageTexture2, vec2(value.g, 0.5)).g;\n" +
                " float b = texture2D(inputImageTexture2, vec2(value.b, 0.5)).b;\n" +
                " gl_FragColor = vec4(r,g,b,1.0);\n" +
                "} ");
        // Supplies the single extra sampler inputImageTexture2. A green of 0.0 reads the leftmost
        // texel of the row.
        addSeaBlueMap();
    }

    public final void addSeaBlueMap() {
        addInputTexture(R.drawable.filter_res_sea_blue_map);
    }
}
