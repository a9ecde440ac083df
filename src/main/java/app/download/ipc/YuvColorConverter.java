/*
 * Estimates a frame's average colour. averageYuv samples every fifth row and column of a frame
 * that has a full luma plane followed by interleaved V/U pairs. yuvToRgb converts the averaged Y,
 * U and V in fixed point, and yuvToHsv returns the hue's cosine, saturation, value and average
 * luma.
 */
package app.download.ipc;

import android.graphics.Color;

public abstract class YuvColorConverter {

    public static double[] yuvToHsv(byte[] yuv, int imageWidth, int imageHeight) {
        // Null input gives an array of three zeros rather than four values.
        if (yuv == null) return new double[3];

        double[] yuvAverage = averageYuv(yuv, imageWidth, imageHeight);
        int[] rgb = yuvToRgb((int) yuvAverage[0], (int) yuvAverage[1], (int) yuvAverage[2]);

        float[] hsv = new float[3];
        Color.RGBToHSV(rgb[0], rgb[1], rgb[2], hsv);

        // Result contains the cosine of the hue, saturation and brightness ranging [0,1] together with the average
        // brightness on the yuv scale.
        return new double[]{Math.cos(hsv[0] / 180 * Math.PI), hsv[1], hsv[2], yuvAverage[0]};
    }

    private static int[] yuvToRgb(int y, int u, int v) {
        int[] rgb = new int[3];

        // The coefficients are scaled by 1024, and clamping to 262143 keeps each channel below 256
        // after the shift by 10. Y already has 16 subtracted by averageYuv.
        y = y * 1192;
        int r = y + v * 1634;
        int g = y - v * 833 - u * 400;
        int b = y + u * 2066;

        r = r < 0 ? 0 : r > 262143 ? 262143 : r;
        g = g < 0 ? 0 : g > 262143 ? 262143 : g;
        b = b < 0 ? 0 : b > 262143 ? 262143 : b;

        rgb[0] = (r >> 10) & 0xff;
        rgb[1] = (g >> 10) & 0xff;
        rgb[2] = (b >> 10) & 0xff;
        return rgb;
    }

    private static double[] averageYuv(byte[] yuv, int imageWidth, int imageHeight) {
        if (yuv == null) return new double[3];

        int frameSize = imageWidth * imageHeight;
        int[] averages = {0, 0, 0};
        int count = 0;
        for (int j = 0; j < imageHeight; j += 5) {
            int uvp = frameSize + (j >> 1) * imageWidth;
            int u = 0, v = 0;
            for (int i = 0; i < imageWidth; i += 5) {
                // Luma sample, offset by 16 and clamped at zero
                int y1 = (yuv[j * imageWidth + i] & 0xff) - 16;
                y1 = (y1 < 0) ? 0 : y1;

                // A new V/U pair is read only at even columns, and odd columns reuse the last pair
                // read.
                if ((i & 1) == 0) {
                    v = (yuv[uvp++] & 0xff) - 128;
                    u = (yuv[uvp++] & 0xff) - 128;
                }

                averages[0] += y1;
                averages[1] += u;
                averages[2] += v;
                ++count;
            }
        }

        // If the width or height is zero, count stays 0 and each average is NaN.
        return new double[]{averages[0] / (double) count, averages[1] / (double) count, averages[2] / (double) count};
    }
}
