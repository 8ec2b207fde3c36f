/*
 * Applies a per-channel lookup curve held in a drawable. Each channel value is a horizontal
 * position on the middle row, the matching channel read there is output, and alpha becomes 1.0.
 */
package com.lorrevex.marathonappforandroid.filter.community;

import android.content.Context;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.filter.IFImageFilter;

public class IStrongFilter extends IFImageFilter {

    public IStrongFilter(Context context) {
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
        // Fills inputImageTexture2, the only extra sampler in the shader. A blue of 0.4 reads the
        // texel 40 percent of the way across.
        addStrongMap();
    }

    public final void addStrongMap() {
        addInputTexture(R.drawable.filter_res_strong_map);
    }
}
