/*
 * Maps each colour channel through a curve stored in an extra drawable. The source value is the x
 * coordinate on the drawable's middle row, and the output alpha is fixed at 1.0.
 */
package com.lorrevex.marathonappforandroid.filter.community;

import android.content.Context;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.filter.IFImageFilter;

/**
 * 玫瑰红
 */
public class IRosyFilter extends IFImageFilter {

    public IRosyFilter(Context context) {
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
        // Registers the curve the shader samples as inputImageTexture2. A blue of 0.75 reads three
        // quarters of the way across the row.
        addRosyMap();
    }

    public final void addRosyMap() {
        addInputTexture(R.drawable.filter_res_rosy_map);
    }
}
