// Stand-in for the Megvii ID-card SDK's frame rotation (com.megvii.idcard.util): rotates an NV21 frame by 0, 90, 180 or 270 degrees.
package com.megvii.idcard.util;

public class RotateUtil {

    public static byte[] rotate(byte[] nv21, int width, int height, int degrees) {
        int d = ((degrees % 360) + 360) % 360;
        if (d == 0) {
            return nv21;
        }
        boolean swap = d == 90 || d == 270;
        int outW = swap ? height : width;
        byte[] out = new byte[nv21.length];
        int frame = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int[] p = map(x, y, width, height, d);
                out[p[1] * outW + p[0]] = nv21[y * width + x];
            }
        }
        // Chroma: one V,U pair per 2x2 block.
        int cw = width / 2;
        int ch = height / 2;
        int outCw = swap ? ch : cw;
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                int[] p = map(x, y, cw, ch, d);
                int src = frame + (y * cw + x) * 2;
                int dst = frame + (p[1] * outCw + p[0]) * 2;
                out[dst] = nv21[src];
                out[dst + 1] = nv21[src + 1];
            }
        }
        return out;
    }

    private static int[] map(int x, int y, int w, int h, int d) {
        switch (d) {
            case 90:
                return new int[]{h - 1 - y, x};
            case 180:
                return new int[]{w - 1 - x, h - 1 - y};
            default:
                return new int[]{y, w - 1 - x};
        }
    }
}
