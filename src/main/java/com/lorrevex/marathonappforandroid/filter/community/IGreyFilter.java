/*
 * Turns an image grey by giving each channel the plain mean of red, green and blue, with alpha
 * forced to 1.0.
 */
package com.lorrevex.marathonappforandroid.filter.community;

import android.content.Context;

import com.lorrevex.marathonappforandroid.filter.IFImageFilter;

/**
 * 灰色
 *
 */
public class IGreyFilter extends IFImageFilter {

    public IGreyFilter(Context context) {
        // The channels are weighted equally, so (0.9, 0.3, 0.0) becomes 0.4 in each.
        super(context, " \n" +
                "precision highp float;\n" +
                "varying highp vec2 textureCoordinate; \n" +
                "uniform sampler2D inputImageTexture;\n" +
                "void main()\n" +
                "{\n" +
                " vec4 value = texture2D(inputImageTexture, textureCoordinate);\n" +
                " float v = (value.r+value.g+value.b)/3.0;gl_FragColor = vec4(v,v,v,1.0);\n" +
                "} ");
    }
}
