/*
 * Remaps colours through one tone-curve drawable. Red, green and blue each index its middle row
 * independently, and the result is opaque because alpha is forced to 1.0.
 */
package com.lorrevex.marathonappforandroid.filter.community;

import android.content.Context;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.filter.IFImageFilter;

public class ISoftFilter extends IFImageFilter {

    public ISoftFilter(Context context) {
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
        // The map registered here is the one the shader reads as inputImageTexture2. A source
        // value of 0.6 reads at 60 percent of the width.
        addSoftMap();
    }

    public final void addSoftMap() {
        addInputTexture(R.drawable.filter_res_soft_map);
    }
}
