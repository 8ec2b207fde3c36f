/*
 * Darkens an image toward its edges. The shader handed to the base class measures each pixel's
 * distance from the centre of texture space. It then blends the colour toward black along a
 * smoothstep ramp and keeps the source alpha.
 */
package com.lorrevex.marathonappforandroid.filter.community;

import android.content.Context;

import com.lorrevex.marathonappforandroid.filter.IFImageFilter;

/**
 * 光圈效果
 *
 */
public class IApertureFilter extends IFImageFilter {

    public IApertureFilter(Context context) {
        // Pixels nearer the centre than 0.3 are unchanged, and those beyond 0.75 turn fully black.
        // A corner lies about 0.707 away, which gives t = (0.707 - 0.3) / 0.45 = 0.904 and a blend
        // of t² (3 - 2t) ≈ 0.97, so it is nearly black.
        super(context,
                "uniform sampler2D inputImageTexture;\n" +
                        " varying highp vec2 textureCoordinate;\n" +
                        " void main()\n" +
                        " {\n" +
                        "     lowp vec2 vignetteCenter = vec2(0.5,0.5);\n" +
                        "     lowp vec3 vignetteColor = vec3(0.0,0.0,0.0);\n" +
                        "     highp float vignetteStart = 0.3;\n" +
                        "     highp float vignetteEnd = 0.75;\n" +
                        "     lowp vec4 sourceImageColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "     lowp float d = distance(textureCoordinate, vec2(vignetteCenter.x, vignetteCenter.y));\n" +
                        "     lowp float percent = smoothstep(vignetteStart, vignetteEnd, d);\n" +
                        "     gl_FragColor = vec4(mix(sourceImageColor.rgb, vignetteColor, percent), sourceImageColor.a);\n" +
                        " }");
    }

}
