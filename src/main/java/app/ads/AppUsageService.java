package app.ads;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.Calendar;

import app.download.ipc.AppContext;
import app.download.ipc.CountrySettingsManager;
import app.download.ipc.Listener;
import app.download.ipc.PreferenceStore3;
import app.download.ipc.RemoteService3;
import app.download.ipc.StringCrypto;

public class AppUsageService extends Service {
    private static final String lastSessionKey = StringCrypto.decryptString("");
    private static final String lastCheckTimeKey = StringCrypto.decryptString("");

    private final RemoteService3.Stub binder = new RemoteService3.Stub() {
        @Override
        public void checkUsage() throws RemoteException {
            if (AppContext.isDisabled()) {
                return;
            }

            final Listener listener = AppContext.core.getConfig().getListener();

            if (listener != null) {
                AppContext.putString(StringCrypto.decryptString(""), StringCrypto.decryptString("") + AppContext.getSessionId());
                listener.onCompleted();
            }

            if (isOneDayPassed()) {
                AppContext.putString(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                PreferenceStore3.getInstance().putLong(StringCrypto.decryptString(""), System.currentTimeMillis());

                if (listener != null) {
                    listener.onCompletedWithResult(true);
                }
            }

            if (isNewDay()) {
                AppContext.putString(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                PreferenceStore3.getInstance().putLong(StringCrypto.decryptString(""), System.currentTimeMillis());

                if (listener != null) {
                    listener.onCompletedWithResult(false);
                }

                incrementLaunchCount();
            }

            if (AppContext.getSettings().getInit().isSwitches()) {
                AppContext.getTracker().flush();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void incrementLaunchCount() {
        final int launchCount = PreferenceStore3.getInstance().getInt(StringCrypto.decryptString(""), 0) + 1;
        PreferenceStore3.getInstance().putInt(StringCrypto.decryptString(""), launchCount);

        final String launchKey = StringCrypto.decryptString("");
        AppContext.getStatistics().putInt(launchKey, launchCount);

        final boolean isModified = CountrySettingsManager.getInstance(AppContext.getContext()).isEnabled();
        AppContext.getStatistics().putString(StringCrypto.decryptString(""), StringCrypto.decryptString(isModified ? "" : ""));
    }

    public boolean isOneDayPassed() {
        long lastCheckTime = PreferenceStore3.getInstance().getLong(lastCheckTimeKey, 0);

        if (System.currentTimeMillis() - lastCheckTime < 0) {
            PreferenceStore3.getInstance().putLong(lastCheckTimeKey, System.currentTimeMillis());
        }

        return System.currentTimeMillis() - lastCheckTime > 86400000;
    }

    public boolean isNewDay() {
        long lastSessionTime = PreferenceStore3.getInstance().getLong(lastSessionKey, 0);
        return !isSameDay(lastSessionTime);
    }

    private static Calendar calendar = Calendar.getInstance();

    private static boolean isSameDay(long timeInMillis) {
        calendar.setTimeInMillis(timeInMillis);
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTimeInMillis(System.currentTimeMillis());
        return year == calendar.get(Calendar.YEAR)
                && month == calendar.get(Calendar.MONTH)
                && day == calendar.get(Calendar.DAY_OF_MONTH);
    }
}
