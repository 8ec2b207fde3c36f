/*
 * Small vector helpers on float arrays, used by the accelerometer step detector. sum and norm walk
 * the whole array, while dot and cross read only the first three elements. cross and normalize
 * return new arrays and leave their inputs unchanged.
 */
package com.lorrevex.marathonappforandroid.run;

/**
 * Math functions for the Step Detector
 */
public class SensorFusionMath {

    public static float sum(float[] input) {
        float sum = 0;
        for (int i = 0; i < input.length; i++) {
            sum += input[i];
        }
        return sum;
    }

    /**
     * Euclidean length: for (3, 4, 0) it returns 5.
     */
    public static float norm(float[] input) {
        float norm = 0;
        for (int i = 0; i < input.length; i++) {
            norm += input[i] * input[i];
        }
        norm = (float) Math.sqrt(norm);
        return norm;
    }

    public static float dot(float[] A, float[] B) {
        float dot = A[0] * B[0] + A[1] * B[1] + A[2] * B[2];
        return dot;
    }

    /**
     * Right-handed cross product, e.g. (1,0,0) × (0,1,0) gives (0,0,1).
     */
    public static float[] cross(float[] A, float[] B) {
        float x = (A[1] * B[2]) - (A[2] * B[1]);
        float y = (A[2] * B[0]) - (A[0] * B[2]);
        float z = (A[0] * B[1]) - (A[1] * B[0]);
        float[] result = new float[3];
        result[0] = x;
        result[1] = y;
        result[2] = z;
        return result;
    }

    /**
     * Divides each element by the array's norm, so (3, 4) becomes (0.6, 0.8).
     */
    public static float[] normalize(float[] input) {
        float[] output = new float[input.length];
        float norm = norm(input);
        for (int i = 0; i < input.length; i++) {
            output[i] = input[i] / norm;
        }
        return output;
    }
}
