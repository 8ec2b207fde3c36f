/*
 * Recolours an image through a tone-curve texture. Each of red, green and blue selects a point
 * along the drawable's middle row, the same channel found there becomes the output, and alpha is
 * fixed at 1.0.
 */
package com.lorrevex.marathonappforandroid.filter.community;

import android.content.Context;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.filter.IFImageFilter;

/**
 * 炙阳
 *
 */
public class ISunFilter extends IFImageFilter {

    public ISunFilter(Context context) {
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
        // One drawable is enough because the shader samples only inputImageTexture2 beyond the
        // input. A red of 0.9 reads near the right edge.
        addSunMap();
    }

    public final void addSunMap() {
        addInputTexture(R.drawable.filter_res_sun_map);
    }
}
