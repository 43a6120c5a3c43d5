/*
 * Stand-in for a face-recognition engine, which no registry here serves. It does not find faces:
 * it reduces a picture (ARGB pixels) or a camera frame (NV21, its luminance plane) to a small,
 * normalised grid of brightness, and scores two such features by their cosine. The same picture
 * scores 100 with itself; a picture with no contrast gives no feature.
 */
package org.standin.face;

import java.nio.ByteBuffer;

public final class FaceEngine {
    public static final int GRID = 16;
    private static final double MIN_CONTRAST = 1e-3;

    private FaceEngine() {
    }

    public static byte[] extractArgb(int[] argb, int width, int height) {
        double[] luma = new double[width * height];
        for (int i = 0; i < luma.length; i++) {
            int c = argb[i];
            luma[i] = (0.299 * ((c >> 16) & 0xFF) + 0.587 * ((c >> 8) & 0xFF) + 0.114 * (c & 0xFF)) / 255.0;
        }
        return extract(luma, width, height);
    }

    public static byte[] extractNv21(byte[] nv21, int width, int height) {
        double[] luma = new double[width * height];
        for (int i = 0; i < luma.length; i++) {
            luma[i] = (nv21[i] & 0xFF) / 255.0;
        }
        return extract(luma, width, height);
    }

    /**
     * Cosine of the two features, as 0 to 100.
     */
    public static float similarity(byte[] first, byte[] second) {
        ByteBuffer a = ByteBuffer.wrap(first);
        ByteBuffer b = ByteBuffer.wrap(second);
        double dot = 0;
        while (a.hasRemaining() && b.hasRemaining()) {
            dot += a.getFloat() * b.getFloat();
        }
        return (float) Math.max(0, Math.min(100, dot * 100));
    }

    private static byte[] extract(double[] luma, int width, int height) {
        if (width < GRID || height < GRID) {
            return null;
        }
        double[] grid = new double[GRID * GRID];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                grid[(y * GRID / height) * GRID + x * GRID / width] += luma[y * width + x];
            }
        }
        double mean = 0;
        for (double v : grid) {
            mean += v / grid.length;
        }
        double norm = 0;
        for (int i = 0; i < grid.length; i++) {
            grid[i] -= mean;
            norm += grid[i] * grid[i];
        }
        norm = Math.sqrt(norm);
        if (norm < MIN_CONTRAST * width * height / grid.length) {
            return null;
        }
        ByteBuffer feature = ByteBuffer.allocate(grid.length * 4);
        for (double v : grid) {
            feature.putFloat((float) (v / norm));
        }
        return feature.array();
    }
}
