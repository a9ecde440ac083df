package app.download.ipc;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.complex.Complex;
import org.apache.commons.math3.transform.DftNormalization;
import org.apache.commons.math3.transform.FastFourierTransformer;
import org.apache.commons.math3.transform.TransformType;
import org.apache.commons.math3.util.MathArrays;

class WaveformAnalyzer {
    static double[] residuals;

    static void loadSamples(List<HeartRateMonitor.SamplePoint> samples) {

        // Defend against empty array.
        if (samples == null || samples.isEmpty()) return;

        samples = new ArrayList<>(samples);

        // Convert sample timestamps to seconds and interpolate so samples are an equal distance in time apart,
        double[] seconds = new double[samples.size()];
        for (int i = 0; i < seconds.length; i++)
            seconds[i] = (samples.get(i).time - samples.get(0).time) / 1000.0;
        double referenceRate = 1.0 / 30.0;
        double[] linspace = WaveformMath.linspace(seconds[0], seconds[seconds.length - 1], referenceRate);

        // Sample values relative to the first one
        double[] values = new double[samples.size()];
        for (int i = 0; i < values.length; i++) values[i] = samples.get(i).value - samples.get(0).value;

        samples.clear();
        // Local samples array, linear interpolate between the given points
        residuals = WaveformMath.interpolateLinear(seconds, values, linspace);

        detrendAndSmooth();
    }

    private static void detrendAndSmooth() {
        // Detrend the signal
        for (int i = 0; i < residuals.length; i++) residuals[i] = residuals[i] - residuals[0];

        // Convolve to smooth the values
        double[] smoothed = MathArrays.convolve(residuals, smoothingKernel);
        System.arraycopy(smoothed, smoothingKernel.length / 2 - 1, residuals, 0, residuals.length);
    }

    static final double[] smoothingKernel = new double[]{-0.05900213, -0.05847387, -0.05707053,
            -0.05134577, -0.03823765, -0.01643437, 0.01271789, 0.04515131, 0.07495643, 0.09596680,
            0.10354379, 0.09596680, 0.07495643, 0.04515131, 0.01271789, -0.01643437, -0.03823765,
            -0.05134577, -0.05707053, -0.05847387, -0.05900213};

    static double[] estimateRateAndConfidence(double[] signal) {

        // Compute spectrum magnitude and constrain it to a 2^12 length fft
        double[] magnitude = spectrumMagnitude(signal);

        // % Convenience variables
        double num_fft_bins = magnitude.length;
        double sampling_rate = 30.0;

        // % Scan a band of the power spectrum for its peak
        int low_bin = (int) (1 * num_fft_bins / sampling_rate);
        int high_bin = (int) (7 * num_fft_bins / sampling_rate);

        double max_power = magnitude[low_bin];
        int max_bin = low_bin;

        for (int i = low_bin; i < high_bin; ++i) {
            if (magnitude[i] > max_power) {
                max_power = magnitude[i];
                max_bin = i;
            }
        }

        double sum_power = 0;
        for (int i = low_bin; i < high_bin; ++i) {
            sum_power += magnitude[i];
        }

        double hr = 1 * max_bin / num_fft_bins;
        double r_confidence = max_power / sum_power;

        return new double[]{hr * sampling_rate / 2, r_confidence};
    }

    private static double[] spectrumMagnitude(double[] signal) {
        // Constrain signal to 2^12 in length
        double[] buffer = new double[(int) Math.pow(2, 12)];
        System.arraycopy(signal, 0, buffer, 0, signal.length);

        // Compute fft
        FastFourierTransformer transformer = new FastFourierTransformer(DftNormalization.STANDARD);
        Complex[] complex = transformer.transform(buffer, TransformType.FORWARD);

        // Compute magnitude over the scanned band
        double[] mag = new double[buffer.length / 2];
        int high_bin = 7 * mag.length / 30;
        int low_bin = 1 * mag.length / 30;
        for (int i = low_bin; i < high_bin; ++i) {
            mag[i] = complex[i].abs();
        }

        return mag;
    }
}
