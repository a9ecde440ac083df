package app.download.id.ipc;

/**
 * The login screen's steps report to it: a step done (1: code sent to the phone, 2: signed in with the code)
 * or the user stepping back out of a step.
 */
public interface LoginCallback {
    int STEP_PHONE = 1;
    int STEP_CODE = 2;

    void onStepDone(int step, String value);

    void onNavigate(int fromStep);
}
