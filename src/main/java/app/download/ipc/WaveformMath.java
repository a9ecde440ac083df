/*
 * Numeric helpers for double arrays. linspace builds an evenly stepped grid, interpolateLinear
 * resamples values onto such a grid, and normalizeByPeak scales samples by the largest magnitude
 * among the last 150.
 */
package app.download.ipc;

import java.util.Arrays;

class WaveformMath {
    static double[] linspace(double start, double stop, double step) {
        // % Find the number of elements in the linear spaced vector
        int numel = (int) ((stop - start) / step);
        if (numel <= 1) return new double[]{start};

        // % Build and return it.
        double[] linspaced = new double[numel];
        for (int i = 0; i < numel; i++) linspaced[i] = start + step * i;
        return linspaced;
    }

    /**
     * Divides in place and returns the same array. It needs at least 150 samples and leaves them
     * unchanged when that tail is all zero.
     */
    static double[] normalizeByPeak(double[] samples) {
        double[] absolute = absoluteValues(samples);
        double max_tail = maxOfTail(absolute);
        if (max_tail > 0) {
            for (int i = 0; i < samples.length; i++) samples[i] /= max_tail;
        }
        return samples;
    }

    static double[] interpolateLinear(double[] x, double[] v, double[] xq) {
        // % Simple linear interpolation for lookup function v(x) at x-locations xq.
        // % x is assumed to be monotonically increasing.
        if (x.length != v.length) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }

        // A single point returns v itself, whatever the length of xq.
        if (x.length == 1) return v;

        // For each segment i, sl and in are the slope and intercept of the line through points i
        // and i + 1.
        double[] h = new double[x.length - 1];
        double[] p = new double[x.length - 1];
        double[] sl = new double[x.length - 1];
        double[] in = new double[x.length - 1];

        for (int i = 0; i < x.length - 1; ++i) {
            h[i] = x[i + 1] - x[i];
            if (h[i] == 0) {
                throw new IllegalArgumentException(StringCrypto.decryptString(""));
            }
            else if (h[i] < 0) {
                throw new IllegalArgumentException(StringCrypto.decryptString(""));
            }
            p[i] = v[i + 1] - v[i];
            sl[i] = p[i] / h[i];
            in[i] = v[i] - x[i] * sl[i];
        }

        double[] interp = new double[xq.length];
        for (int i = 0; i < xq.length; ++i) {
            // Range check xq and set to NaN for out of range values
            if (xq[i] > x[x.length - 1] || xq[i] < x[0]) {
                interp[i] = Double.NaN;
            }
            else {

                // On a miss, binarySearch returns -(insertion point) - 1, so idx is the segment to
                // the left: x = {0, 1, 2} with xq 1.5 gives -3 and idx 1. An exact hit uses that
                // sample directly.
                int ix = Arrays.binarySearch(x, xq[i]);

                if (ix < -1) {
                    int idx = -ix - 2;
                    interp[i] = (sl[idx] * xq[i]) + in[idx];
                }
                else {
                    interp[i] = v[ix];
                }
            }
        }

        // Pin the last output to the last sample
        interp[interp.length - 1] = v[v.length - 1];

        return interp;
    }

    private static double maxOfTail(double[] samples) {
        double max = samples[samples.length - 150];
        for (int i = samples.length - 149; i < samples.length; ++i) {
            if (samples[i] > max) max = samples[i];
        }
        return max;
    }

    private static double[] absoluteValues(double[] samples) {
        double[] absolute = new double[samples.length];
        for (int i = 0; i < samples.length; ++i) {
            absolute[i] = samples[i] > 0 ? samples[i] : -samples[i];
        }
        return absolute;
    }
}
