package app.download.ipc;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastHelper {

    private static final ToastHelper INSTANCE = new ToastHelper();

    private Toast toast = null;

    private Thread mainThread = Thread.currentThread();

    private Handler handler = new Handler();

    private int remainingMillis;

    private String lastMessage;

    private Runnable countdownTask;

    private Runnable hideTask;

    private static final int ONE_SECOND_MS = 1000;
    private static final int TWO_SECONDS_MS = 2 * 1000;

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void show(Context context, String message) {
        cancelPending();
        show(context, message, true);
    }

    public void show(Context context, String message, boolean shortDuration) {
        cancelPending();
        showOnMainThread(context, message, shortDuration);
    }

    public void showWithDuration(Context context, String message, int millis) {
        cancelPending();
        if (millis > 0) {
            if (millis < ONE_SECOND_MS) {
                showCountdown(context, message, millis);
            } else {
                remainingMillis = millis;
                createCountdownTask(context);
                showOnMainThread(context, message, true);
                handler.postDelayed(countdownTask, ONE_SECOND_MS);
            }
        }
    }

    private void cancelPending() {
        handler.removeCallbacks(countdownTask);
        handler.removeCallbacks(hideTask);
    }

    private void showOnMainThread(final Context context, final String message, final boolean shortDuration) {
        if (Thread.currentThread() == mainThread) {
            showToast(context, message, shortDuration);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, message, shortDuration);
                }
            });
        }
    }

    private void showToast(Context context, String message, boolean shortDuration) {
        lastMessage = message;
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.setDuration(shortDuration ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.show();
    }

    private void showCountdown(Context context, String message, int millis) {
        lastMessage = message;
        createHideTask();
        showOnMainThread(context, message, true);
        handler.postDelayed(hideTask, millis);
    }

    private void createCountdownTask(final Context context) {
        if (countdownTask == null) {
            countdownTask = new Runnable() {
                @Override
                public void run() {
                    remainingMillis -= ONE_SECOND_MS;
                    if (remainingMillis >= TWO_SECONDS_MS) {
                        showOnMainThread(context, lastMessage, true);
                        handler.postDelayed(this, ONE_SECOND_MS);
                    } else if (remainingMillis > ONE_SECOND_MS) {
                        showCountdown(context, lastMessage, remainingMillis);
                    }
                }
            };
        }
    }

    private void createHideTask() {
        if (hideTask == null) {
            hideTask = new Runnable() {
                @Override
                public void run() {
                    toast.cancel();
                }
            };
        }
    }
}
