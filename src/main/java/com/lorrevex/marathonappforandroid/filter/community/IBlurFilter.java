/*
 * Pulls a fixed amount of white out of every pixel and stretches the remainder back to full range.
 * The shader subtracts 0.1 from each channel, alpha included, and divides by 0.9.
 */
package com.lorrevex.marathonappforandroid.filter.community;

import android.content.Context;

import com.lorrevex.marathonappforandroid.filter.IFImageFilter;

public class IBlurFilter extends IFImageFilter {

    public IBlurFilter(Context context) {
        // Because slope is 0.0, d is 0.1 on every row, so 0.55 becomes (0.55 - 0.1) / 0.9 = 0.5. A
        // value of 1.0 stays 1.0, and inputs under 0.1 drop below zero.
        super(context,
                "varying highp vec2 textureCoordinate; \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        " void main()\n" +
                        " {\n" +
                        "    lowp float hazeDistance = 0.1;\n" +
                        "    highp float slope = 0.0;\n" +
                        "    //todo reconsider precision modifiers     \n" +
                        "     highp vec4 color = vec4(1.0);//todo reimplement as a parameter\n" +
                        "     highp float  d = textureCoordinate.y * slope  +  hazeDistance;\n" +
                        "     highp vec4 c = texture2D(inputImageTexture, textureCoordinate) ; // consider using unpremultiply\n" +
                        "     c = (c - d * color) / (1.0 -d);\n" +
                        "     gl_FragColor = c; //consider using premultiply(c);\n" +
                        " }");
    }
}
