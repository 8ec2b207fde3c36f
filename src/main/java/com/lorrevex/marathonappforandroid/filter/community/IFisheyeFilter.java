/*
 * Magnifies a disc in the middle of the image. For pixels within 0.25 of the centre, the shader
 * pulls the sample point toward the centre by a squared factor, and pixels outside the disc sample
 * their own position.
 */
package com.lorrevex.marathonappforandroid.filter.community;

import android.content.Context;

import com.lorrevex.marathonappforandroid.filter.IFImageFilter;

public class IFisheyeFilter extends IFImageFilter {

    public IFisheyeFilter(Context context) {
        // aspectRatio only enters the distance test, because textureCoordinateToUse is reset
        // before the warp, and at 1.0 it changes nothing. percent is 0.4 at the centre, giving a
        // factor of 0.16, and 0.7 at distance 0.125, giving 0.49. It reaches 1.0 at the rim, so
        // the disc joins the unwarped area without a seam.
        super(context,
                "varying highp vec2 textureCoordinate;\n" +
                        " \n" +
                        " uniform sampler2D inputImageTexture;\n" +
                        " \n" +
                        "\n" +
                        "\n" +
                        " void main()\n" +
                        " {\n" +
                        "    highp float aspectRatio = 1.0;\n" +
                        "    highp vec2 center = vec2(0.5,0.5);\n" +
                        "    highp float radius = 0.25;\n" +
                        "    highp float scale = 0.6;\n" +
                        "\n" +
                        "    highp vec2 textureCoordinateToUse = vec2(textureCoordinate.x, ((textureCoordinate.y - center.y) * aspectRatio) + center.y);\n" +
                        "    highp float dist = distance(center, textureCoordinateToUse);\n" +
                        "    textureCoordinateToUse = textureCoordinate;\n" +
                        "    \n" +
                        "    if (dist < radius)\n" +
                        "    {\n" +
                        "        textureCoordinateToUse -= center;\n" +
                        "        highp float percent = 1.0 - ((radius - dist) / radius) * scale;\n" +
                        "        percent = percent * percent;\n" +
                        "        \n" +
                        "        textureCoordinateToUse = textureCoordinateToUse * percent;\n" +
                        "        textureCoordinateToUse += center;\n" +
                        "    }\n" +
                        "    \n" +
                        "    gl_FragColor = texture2D(inputImageTexture, textureCoordinateToUse );    \n" +
                        " }");
    }
}
