/*
 * Holds one running value that callers feed through addSample and read through getAverage, with
 * the state kept in the sample count and the current average.
 */
package app.download.ipc;

// Geometric moving average: samples are blended in log space, with a
// count-based weight until more than windowSize samples have been seen.
class MovingAverage {
    private int sampleCount;
    private final int windowSize;
    /**
     * Stays -1 until the first sample, which replaces it directly, so the -1 never reaches
     * Math.log.
     */
    private double average = -1D;
    private final double smoothingFactor;

    public MovingAverage(double smoothingFactor) {
        this.smoothingFactor = smoothingFactor;
        // With a factor of 0.25 the window is ceil(4) = 4, so the fixed weights start at the sixth
        // sample. A factor of 0 makes the window unreachable, so every sample uses the count-based
        // weight, which gives a plain geometric mean.
        this.windowSize = smoothingFactor == 0D ? Integer.MAX_VALUE :
                (int) Math.ceil(1D / smoothingFactor);
    }

    /**
     * Samples must be positive: Math.log of zero or of a negative number yields -Infinity or NaN,
     * and that value then stays in the average.
     */
    public void addSample(double currentSample) {
        double alpha = 1D - smoothingFactor;
        if (this.sampleCount > this.windowSize) {
            this.average = Math.exp(alpha * Math.log(this.average) +
                    this.smoothingFactor * Math.log(currentSample));
        } else if (this.sampleCount > 0) {
            // With a factor of 0.25 and one earlier sample, 0.75 * 1 / 2 = 0.375 goes to the old
            // average and 0.625 to the new sample.
            double dynamicAlpha = alpha * this.sampleCount / (this.sampleCount + 1D);
            this.average = Math.exp(dynamicAlpha * Math.log(this.average) +
                    (1D - dynamicAlpha) * Math.log(currentSample));
        } else {
            this.average = currentSample;
        }
        this.sampleCount++;
    }

    public double getAverage() {
        return average;
    }
}
