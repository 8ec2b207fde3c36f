/*
 * Pixelates an image by sampling one point per 12 by 12 cell of a fixed 540 by 960 grid, so every
 * pixel in a cell shows the same colour.
 */
package com.lorrevex.marathonappforandroid.filter.community;

import android.content.Context;

import com.lorrevex.marathonappforandroid.filter.IFImageFilter;

/**
 * 马赛克
 *
 */

public class IMosaicFilter extends IFImageFilter {

    public IMosaicFilter(Context context) {
        // Coordinates snap to the nearest multiple of 12 grid units: x = 0.5 gives 270, floor(270
        // / 12 + 0.5) = 23, and 23 * 12 = 276, read at 0.511. Because the grid is fixed, the cells
        // stretch on outputs of any other size.
        super(context,
                "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "const highp vec2 iResolution= vec2(540.0,960.0);\n" +
                        "const highp float radius = 12.0;\n" +
                        "void main() {\n" +
                        "highp float x = textureCoordinate.x * iResolution.x;\n" +
                        "highp float y = textureCoordinate.y * iResolution.y;\n" +
                        "highp float realX = floor(x/radius + 0.5) * radius;\n" +
                        "highp float realY = floor(y/radius + 0.5) * radius;\n" +
                        "gl_FragColor = texture2D(inputImageTexture, vec2(realX/iResolution.x, realY/iResolution.y) );\n" +
                        "}");
    }
}
