/*
 * Supplies BaseRetryTask with app identity, host and retry timing taken from AppContext,
 * ServerHost and PreferenceStore3. It cuts the retry count when fast retry is on and shortens the
 * retry delay after a recent activation. Clearing the token here means asking ActivationManager
 * for a fresh activation.
 */
package app.download.ipc;

import android.content.Context;

import java.util.Locale;

public class ActivationRetryTask extends BaseRetryTask {
    private static final int MAX_RETRIES = 3;

    private static final int SHORT_RETRY_COUNT = 1;
    private static final long DELAY_MS = 5000;

    private static final long ONE_HOUR_MS = 60 * 60 * 1000;

    public ActivationRetryTask(Context context) {

    }

    @Override
    public Context getContext() {
        return AppContext.getContext();
    }

    @Override
    protected void onResult(boolean isSuccess) {
    }

    @Override
    protected String getAppId() {
        return AppContext.getAppKey();
    }

    @Override
    protected boolean isDebug() {
        return AppContext.isDebug();
    }

    @Override
    protected void clearToken() {
        ActivationManager.getInstance(AppContext.getContext()).requestActivation();
    }

    @Override
    protected int getMinRetryInterval() {
        return ServerHost.getPort(false);
    }

    @Override
    protected int getMaxRetryInterval() {
        return ServerHost.getPort(true);
    }

    @Override
    protected String getChannel() {
        return ServerHost.getHost();
    }

    @Override
    protected int getRetryCount(int statusCode) {
        // Only status code 3 is affected, and only when fast retry is on; that case gets a single
        // retry.
        if (AppContext.getFeatures().isFastRetry() && statusCode == MAX_RETRIES) {
            return SHORT_RETRY_COUNT;
        }
        return super.getRetryCount(statusCode);
    }

    @Override
    protected long getRetryDelay() {
        if (isRecentlyActivated()) {
            return DELAY_MS;
        }
        return super.getRetryDelay();
    }

    /**
     * True when the stored time lies within the last hour. A missing value reads as 0, which makes
     * the delta huge and the result false. A stored time ahead of the clock gives a negative delta
     * and is also false.
     */
    private boolean isRecentlyActivated() {
        long now = System.currentTimeMillis();
        long lastTime = PreferenceStore3.getInstance().getLong(StringCrypto.decryptString(""), 0);
        long delta = now - lastTime;
        if (AppContext.isDebug()) {
            AppContext.logDebug(StringCrypto.decryptString(""), String.format(Locale.US,
                    StringCrypto.decryptString(""),
                    now, lastTime, delta));
        }
        return delta > 0 && delta <= ONE_HOUR_MS;
    }

    @Override
    protected long getRetryInterval() {
        // Fixed at 600000 ms, which is ten minutes.
        return 600000L;
    }

    @Override
    public void onError(String msg, Throwable tr) {

    }
}
