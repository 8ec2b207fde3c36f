/*
 * Recolours an image with a single lookup drawable. Red, green and blue each index across its
 * middle row, the same channel read there replaces the source value, and alpha is set to 1.0.
 */
package com.lorrevex.marathonappforandroid.filter.community;

import android.content.Context;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.filter.IFImageFilter;

/**
 * 粉色桃子
 *
 */
public class IPinkPeachFilter extends IFImageFilter {

    public IPinkPeachFilter(Context context) {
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
        // The shader's one extra sampler, inputImageTexture2, takes this map. A source red of 0.5
        // reads the texel halfway across.
        addPinkPeachMap();
    }
    public final void addPinkPeachMap() {
        addInputTexture(R.drawable.filter_res_pink_peach_map);
    }
}
