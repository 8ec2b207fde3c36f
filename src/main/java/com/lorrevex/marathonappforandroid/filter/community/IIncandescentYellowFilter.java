/*
 * Tints an image with a per-channel tone curve. Each source channel value picks a spot along the
 * middle row of a lookup drawable, and that spot's matching channel becomes the output; alpha is
 * always 1.0.
 */
package com.lorrevex.marathonappforandroid.filter.community;

import android.content.Context;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.filter.IFImageFilter;

/**
 * 白炽黄
 *
 */

public class IIncandescentYellowFilter extends IFImageFilter {
    public IIncandescentYellowFilter(Context context) {
        super(context,
                " \n" +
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
        // inputImageTexture2 is the only extra sampler the shader reads, so exactly one drawable
        // is registered here. A green of 1.0 reads the rightmost texel of the row.
        addIncandescentYellowMap();
    }

    public final void addIncandescentYellowMap() {
        addInputTexture(R.drawable.filter_res_in_yellow_map);
    }
}
