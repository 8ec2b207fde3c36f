/*
 * Grades an image in three steps within one shader. Each channel is first remapped through a 2-D
 * table indexed by luminance and that channel. Saturation is then raised by 1.6 and clamped to
 * 0..1, and finally each channel passes through a tone curve taken from the middle row of a second
 * drawable.
 */
package com.lorrevex.marathonappforandroid.filter.community;

import android.content.Context;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.filter.IFImageFilter;

/**
 * 整鲜果
 *
 */
public class IFreshFruitFilter extends IFImageFilter {

    public IFreshFruitFilter(Context context) {
        // The saturation weights sum to 1.0, so grey pixels keep their value: at 0.5 in every
        // channel, all = -0.6 * 0.5 = -0.3 and -0.3 + 1.6 * 0.5 = 0.5. Differences between
        // channels grow by 1.6. Alpha is carried through from the source here, not forced to 1.0.
        super(context, "\n" +
                "precision highp float;\n" +
                "         varying highp vec2 textureCoordinate;\n" +
                "         varying highp vec2 textureCoordinate2;\n" +
                "\n" +
                "         uniform sampler2D inputImageTexture;\n" +
                "         uniform sampler2D inputImageTexture2;\n" +
                "         uniform sampler2D inputImageTexture3;\n" +
                "\n" +
                "         void main()\n" +
                "        {\n" +
                "            vec4 oralData = texture2D( inputImageTexture, textureCoordinate).rgba;\n" +
                "            vec3 graymat = vec3(0.29,0.586,0.114);\n" +
                "            float gray = dot(graymat,oralData.rgb);\n" +
                "            oralData.r = texture2D( inputImageTexture2, vec2(gray,oralData.r)).r;\n" +
                "            oralData.g = texture2D( inputImageTexture2, vec2(gray,oralData.g)).r;\n" +
                "            oralData.b = texture2D( inputImageTexture2, vec2(gray,oralData.b)).r;\n" +
                "            float x = 1.6;\n" +
                "            float rm = 0.30859375*(1.0-x);\n" +
                "            float gm =  0.609375*(1.0-x);\n" +
                "            float bm = 0.08203125*(1.0-x);\n" +
                "            float all = rm * oralData.r + gm * oralData.g + bm * oralData.b;\n" +
                "            oralData.r = max(0.0,min(1.0,all + x * oralData.r));\n" +
                "            oralData.g = max(0.0,min(1.0,all + x * oralData.g));\n" +
                "            oralData.b = max(0.0,min(1.0,all + x * oralData.b));\n" +
                "\n" +
                "            oralData.r = texture2D( inputImageTexture3, vec2(oralData.r,0.5)).r;\n" +
                "            oralData.g = texture2D( inputImageTexture3, vec2(oralData.g,0.5)).g;\n" +
                "            oralData.b = texture2D( inputImageTexture3, vec2(oralData.b,0.5)).b;\n" +
                "            gl_FragColor = oralData;\n" +
                "        }\n");
        // The shader reads two extra samplers, so two drawables are registered. Keep their order
        // in step with the samplers the base class assigns them to.
        addFreshFruitMaps();
    }

    public final void addFreshFruitMaps() {
        addInputTexture(R.drawable.filter_res_fresh_fruit_map);
        addInputTexture(R.drawable.filter_res_fresh_fruit1_map);
    }
}
