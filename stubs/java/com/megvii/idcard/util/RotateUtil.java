// Stand-in for the Megvii ID-card quality SDK (com.megvii.idcard.util.RotateUtil): rotates an NV21 preview frame by 90, 180 or 270 degrees.
package com.megvii.idcard.util;

public class RotateUtil {

    public static byte[] rotate(byte[] data, int width, int height, int degrees) {
        int turns = ((degrees % 360) + 360) % 360 / 90;
        byte[] out = data;
        int w = width;
        int h = height;
        for (int i = 0; i < turns; i++) {
            out = rotate90(out, w, h);
            int t = w;
            w = h;
            h = t;
        }
        return out;
    }

    private static byte[] rotate90(byte[] data, int width, int height) {
        byte[] out = new byte[data.length];
        int k = 0;
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                out[k++] = data[y * width + x];
            }
        }
        int frame = width * height;
        for (int x = 0; x < width; x += 2) {
            for (int y = height / 2 - 1; y >= 0; y--) {
                out[k++] = data[frame + y * width + x];
                out[k++] = data[frame + y * width + x + 1];
            }
        }
        return out;
    }
}
