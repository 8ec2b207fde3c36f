/*
 * Loads every added drawable as a GL texture when the filter initialises, with a sampler uniform
 * for each, and binds them before every draw. The two arrays share indexes: entry i holds the i-th
 * map's texture and its uniform location. addInputTexture must come before initialisation, because
 * onInit sizes both arrays from the list as it stands then. onDestroy deletes the textures with
 * the filter.
 */
package com.lorrevex.marathonappforandroid.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * A fragment-shader filter whose extra input textures come from drawable maps. The first map is
 * sampled as inputImageTexture2, the next as inputImageTexture3 and so on, on texture units 3 up.
 */
public class IFImageFilter extends GPUImageFilter {

    public Context context;
    public List<Integer> inputTextureResIds = new ArrayList<>();
    public int[] inputTextureHandles;
    public int[] inputTextureUniforms;

    public IFImageFilter(Context context, String fragmentShader) {
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
        this.context = context;
    }

    /**
     * Adds one map; it is loaded as a texture when the filter is initialised.
     */
    public void addInputTexture(int resId) {
        inputTextureResIds.add(resId);
    }

    @Override
    public void onInit() {
        super.onInit();
        int count = inputTextureResIds.size();
        inputTextureHandles = new int[count];
        inputTextureUniforms = new int[count];
        for (int i = 0; i < count; i++) {
            // If the shader declares no such sampler, the location is -1, and GL ignores the later
            // glUniform1i for it.
            inputTextureUniforms[i] = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture" + (i + 2));
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), inputTextureResIds.get(i));
            // NO_TEXTURE makes GPUImage create a new texture name rather than reuse one.
            inputTextureHandles[i] = OpenGlUtils.loadTexture(bitmap, OpenGlUtils.NO_TEXTURE, true);
        }
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        // Still null before onInit and again after onDestroy, so drawing then binds no extra maps.
        if (inputTextureHandles == null) {
            return;
        }
        for (int i = 0; i < inputTextureHandles.length; i++) {
            // With two maps, map 0 is bound on GL_TEXTURE3 and map 1 on GL_TEXTURE4, and each
            // uniform gets the matching unit number.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTextureHandles[i]);
            GLES20.glUniform1i(inputTextureUniforms[i], 3 + i);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (inputTextureHandles != null) {
            GLES20.glDeleteTextures(inputTextureHandles.length, inputTextureHandles, 0);
            // Clearing the array makes a repeated onDestroy or a later draw skip the textures.
            inputTextureHandles = null;
        }
    }
}
