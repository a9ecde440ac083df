/*
 * Contract an implementer fulfils to receive step data (counts, timestamps, raw sensor values) and
 * report its steps, goal and state.
 */
package app.download.ipc;

public interface StepCounterCallback {
    void setStepsAt(long timeMillis, BeatSpeed record);

    void setTimestamp(long timeMillis);

    void setSensorValues(double[] values);

    void reset();

    void setSteps(int steps);

    boolean isPaused();

    boolean isEnabled();

    int getSteps();

    int getGoal();
}
