/*
 * Runs the image through a per-channel curve stored in a drawable. Each channel's source value
 * picks an x position on the middle row, and that texel's same channel is written out with alpha
 * 1.0.
 */
package com.lorrevex.marathonappforandroid.filter.community;

import android.content.Context;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.filter.IFImageFilter;

/**
 * 阳光
 *
 */
public class IShineFilter extends IFImageFilter {

    public IShineFilter(Context context) {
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
        // The curve map backs inputImageTexture2, the shader's only extra sampler. A red of 0.2
        // reads a fifth of the way across.
        addShineMap();
    }

    public final void addShineMap() {
        addInputTexture(R.drawable.filter_res_shine_map);
    }
}
