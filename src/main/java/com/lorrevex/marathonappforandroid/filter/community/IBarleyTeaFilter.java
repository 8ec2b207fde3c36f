/*
 * Recolours an image through a tone-curve texture. Each of red, green and blue indexes the middle
 * row of an extra drawable, the matching channel read there becomes the output, and alpha is
 * forced to 1.0.
 */
package com.lorrevex.marathonappforandroid.filter.community;

import android.content.Context;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.filter.IFImageFilter;

/**
 * 大麦茶
 *
 */
public class IBarleyTeaFilter extends IFImageFilter {

    public IBarleyTeaFilter(Context context) {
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
        // The shader samples inputImageTexture2, so its curve drawable is registered as soon as
        // the base shader is set up. A red of 0.25 reads the map a quarter of the way across.
        addBarleyTeaMap();
    }

    public final void addBarleyTeaMap() {
        addInputTexture(R.drawable.filter_res_barley_tea_map);
    }
}
