/*
 * Applies a colour grade built from four drawables on the GPU. Each input channel is blended twice
 * with lookups into one 2-D table, indexed by channels of two other drawables sampled at a second
 * coordinate set, and the result then passes through a per-channel curve. setBitmap queues the
 * drawables' uploads with runOnDraw once the program is initialised, and onDrawArraysPre binds
 * them to texture units 3 to 6 before every draw. setRotation fills the buffer behind
 * inputTextureCoordinate2. onDestroy deletes the textures and resets their ids to -1.
 */
package com.lorrevex.marathonappforandroid.filter.community;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.lorrevex.marathonappforandroid.R;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

public class IClassicFilter extends GPUImageFilter {

    /**
     * The loaders read this to decode the drawables. Only the Context constructor assigns it,
     * after the chained constructor returns.
     */
    public Context context;
    /**
     * Texture ids for the four drawables. -1 means not uploaded; the loaders test for it and
     * onDestroy restores it.
     */
    public int classicMap1Texture = -1;
    public int classicMap2Texture = -1;
    public int classicMap3Texture = -1;
    public int classicMap4Texture = -1;

    /**
     * Handles looked up in onInit from the linked program, used by onDrawArraysPre on every draw.
     */
    public int textureCoord2Location;
    public int inputImageTexture2Location;
    public int inputImageTexture3Location;
    public int inputImageTexture4Location;
    public int inputImageTexture5Location;
    /**
     * Direct buffer of eight native-order floats, the x and y of four corners, feeding
     * inputTextureCoordinate2. Each setRotation call replaces it.
     */
    public ByteBuffer textureCoordBuffer;

    public IClassicFilter(Context context) {
        // The fragment shader first reads inputImageTexture5 at (inputImageTexture3 value,
        // channel) and blends 70/30, then at (inputImageTexture2 value, channel) at 60/40. Last,
        // it maps each channel through the middle row of inputImageTexture4. For red 0.5 and a
        // table value of 0.8, the first step gives 0.5 * 0.7 + 0.3 * 0.8 = 0.59.
        this("attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        "attribute vec4 inputTextureCoordinate2;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        "varying vec2 textureCoordinate2;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
                        "}",

                "\n" +
                        "precision highp float;\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "varying highp vec2 textureCoordinate2;\n" +
                        "\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform sampler2D inputImageTexture2;\n" +
                        "uniform sampler2D inputImageTexture3;\n" +
                        "uniform sampler2D inputImageTexture4;\n" +
                        "uniform sampler2D inputImageTexture5;\n" +
                        "\n" +
                        "void main(void)\n" +
                        "{\n" +
                        "mediump vec4 oralData =texture2D(inputImageTexture, textureCoordinate).rgba;\n" +
                        "mediump vec3 temp1 = texture2D(inputImageTexture2, textureCoordinate2).rgb;\n" +
                        "mediump vec3 temp2 = texture2D(inputImageTexture3, textureCoordinate2).rgb;\n" +
                        "\n" +
                        "oralData.r = oralData.r *0.7+0.3*texture2D(inputImageTexture5,vec2(temp2.r,oralData.r)).r;\n" +
                        "oralData.g = oralData.g *0.7+0.3*texture2D(inputImageTexture5,vec2(temp2.g,oralData.g)).r;\n" +
                        "oralData.b = oralData.b *0.7+0.3*texture2D(inputImageTexture5,vec2(temp2.b,oralData.b)).r;\n" +
                        "\n" +
                        "oralData.r = oralData.r *0.6+0.4*texture2D(inputImageTexture5,vec2(temp1.r,oralData.r)).r;\n" +
                        "oralData.g = oralData.g *0.6+0.4*texture2D(inputImageTexture5,vec2(temp1.g,oralData.g)).r;\n" +
                        "oralData.b = oralData.b *0.6+0.4*texture2D(inputImageTexture5,vec2(temp1.b,oralData.b)).r;\n" +
                        "\n" +
                        "oralData.r = texture2D( inputImageTexture4, vec2(oralData.r,0.5)).r;\n" +
                        "oralData.g = texture2D( inputImageTexture4, vec2(oralData.g,0.5)).g;\n" +
                        "oralData.b = texture2D( inputImageTexture4, vec2(oralData.b,0.5)).b;\n" +
                        "\n" +
                        "gl_FragColor = oralData;\n" +
                        "}\n");
        // Set after the chained constructor has run. The loaders that read it execute only later,
        // from tasks queued for the draw.
        this.context = context;
    }

    public IClassicFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        // Builds the unrotated, unflipped second coordinate set, so textureCoordBuffer is filled
        // before any draw reaches onDrawArraysPre.
        setRotation(Rotation.NORMAL, false, false);
    }

    /**
     * Selects unit 3 before the OpenGlUtils.loadTexture call, and the returned id is bound in onDrawArraysPre. This
     * runs only while the id is -1, so repeat calls do nothing.
     */
    private void loadClassicMap1() {
        // -1 is the "not uploaded" marker, so a second queued call, or one after a reload, decodes
        // nothing.
        if (classicMap1Texture == -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 3);
            classicMap1Texture = OpenGlUtils.loadTexture(BitmapFactory.decodeResource(context.getResources(), R.drawable.filter_res_classic1_map), -1, false);
        }
    }

    /**
     * Same pattern for the second drawable. It is uploaded while unit 3 is active, but the shader
     * sees the unit it is bound to in onDrawArraysPre, which is unit 4.
     */
    private void loadClassicMap2() {
        if (classicMap2Texture == -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 3);
            classicMap2Texture = OpenGlUtils.loadTexture(BitmapFactory.decodeResource(context.getResources(), R.drawable.filter_res_classic2_map), -1, false);
        }
    }

    /**
     * Third drawable, later bound to unit 5 for inputImageTexture4.
     */
    private void loadClassicMap3() {
        if (classicMap3Texture == -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 3);
            classicMap3Texture = OpenGlUtils.loadTexture(BitmapFactory.decodeResource(context.getResources(), R.drawable.filter_res_classic3_map), -1, false);
        }
    }

    /**
     * Fourth drawable, later bound to unit 6 for inputImageTexture5, the 2-D table used twice by
     * the shader.
     */
    private void loadClassicMap4() {
        if (classicMap4Texture == -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 3);
            classicMap4Texture = OpenGlUtils.loadTexture(BitmapFactory.decodeResource(context.getResources(), R.drawable.filter_res_classic4_map), -1, false);
        }
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first. Each id is then deleted and reset to -1, so the loaders upload
        // again if the filter is initialised anew.
        super.onDestroy();
        GLES20.glDeleteTextures(1, new int[]{classicMap1Texture}, 0);
        classicMap1Texture = -1;

        GLES20.glDeleteTextures(1, new int[]{classicMap2Texture}, 0);
        classicMap2Texture = -1;

        GLES20.glDeleteTextures(1, new int[]{classicMap3Texture}, 0);
        classicMap3Texture = -1;

        GLES20.glDeleteTextures(1, new int[]{classicMap4Texture}, 0);
        classicMap4Texture = -1;
    }

    @Override
    public void onDrawArraysPre() {
        // Units 3 to 6 hold the drawables and stay clear of unit 0, where the base class binds the
        // input image. Each sampler uniform is set to its unit number.
        GLES20.glEnableVertexAttribArray(textureCoord2Location);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 3);
        // Map 1 goes to unit 3 for inputImageTexture2, map 2 to unit 4, map 3 to unit 5 and map 4
        // to unit 6; a drawable's sampler is the one whose name is one higher than its map number.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, classicMap1Texture);
        GLES20.glUniform1i(inputImageTexture2Location, 3);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, classicMap2Texture);
        GLES20.glUniform1i(inputImageTexture3Location, 4);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 5);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, classicMap3Texture);
        GLES20.glUniform1i(inputImageTexture4Location, 5);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 6);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, classicMap4Texture);
        GLES20.glUniform1i(inputImageTexture5Location, 6);

        // Rewinds the buffer before GL reads it as two tightly packed floats per vertex (stride
        // 0).
        textureCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(textureCoord2Location, 2, GLES20.GL_FLOAT, false,
                0, textureCoordBuffer);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Looked up after super.onInit has linked the program. Each name must match the shader
        // text exactly for GL to find it.
        textureCoord2Location = GLES20.glGetAttribLocation(getProgram(), "inputTextureCoordinate2");
        inputImageTexture2Location = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        inputImageTexture3Location = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture3");
        inputImageTexture4Location = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture4");
        inputImageTexture5Location = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture5");
        GLES20.glEnableVertexAttribArray(textureCoord2Location);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Texture uploads need the GL context, so setBitmap only queues the loaders. They run on
        // the GL thread before the next draw, in order 1 to 4.
        setBitmap();
    }

    public void setBitmap() {
        runOnDraw(this::loadClassicMap1);
        runOnDraw(this::loadClassicMap2);
        runOnDraw(this::loadClassicMap3);
        runOnDraw(this::loadClassicMap4);
    }

    public void setRotation(final Rotation rotation,
                            final boolean flipHorizontal, final boolean flipVertical) {
        // TextureRotationUtil returns eight floats, one x and y per corner, ordered for the given
        // rotation and flips.
        float[] rotatedTex = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical);
        // 4 * 2 * 2 * 2 = 32 bytes, room for exactly those eight 4-byte floats. The buffer is
        // direct and native-ordered so GL can read it.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4 * 2 * 2 * 2)
                .order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(rotatedTex);
        // Flipping moves only the float view. The stored ByteBuffer stays at position 0, and
        // onDrawArraysPre rewinds it regardless.
        floatBuffer.flip();
        textureCoordBuffer = byteBuffer;
    }

}
