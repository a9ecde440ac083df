/*
 * Implements DownloadTaskListener by writing one debug log line per callback through Logger2, as a
 * base that subclasses can extend. Every method first checks Logger2.isDebugEnabled() and then
 * skips a null task, so when debug logging is off no string is decrypted or built. Most callbacks
 * join a decrypted string with task.ccr(). The three WithSetting callbacks instead pass a
 * decrypted pattern to String.format with ccr() and either e.getMessage() or a decrypted fallback.
 * Nothing is kept between calls except the constant tag.
 */
package app.download.ipc;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;

public abstract class AbstractDownloadLogger implements DownloadTaskListener {
    /**
     * One tag for every log call here; being static final, it is the same for every subclass.
     */
    private static final String logTag = "";

    @Override
    public void onStarted(c task) {
        if (Logger2.isDebugEnabled()) {
            if (task != null) {
                Logger2.logDebug(logTag, StringCrypto.decryptString("") + task.ccr());
            }

        }
    }

    @Override
    public void onRetry(c task) {
        if (Logger2.isDebugEnabled()) {
            if (task != null) {
                Logger2.logDebug(logTag, StringCrypto.decryptString("") + task.ccr());
            }

        }
    }

    @Override
    public void onFailed(c task) {
        if (Logger2.isDebugEnabled()) {
            if (task != null) {
                // Logs nothing when coz() is zero, so the ratio below never divides by zero; float
                // division by zero would give Infinity or NaN rather than throw.
                if (task.coz() != 0) {
                    // The ratio is computed in float and truncated by the int cast, e.g. coy()=50
                    // and coz()=200 give 0.25*100 = 25; a coy() above coz() gives a value over
                    // 100.
                    int progress = (int) (((float) task.coy() / task.coz()) * 100);
                    Logger2.logDebug(logTag, task.ccr() + StringCrypto.decryptString("") + progress);
                }
            }

        }
    }

    @Override
    public void onProgress(c task) {
        if (Logger2.isDebugEnabled()) {
            if (task != null) {
                Logger2.logDebug(logTag, StringCrypto.decryptString("") + task.ccr());
            }

        }
    }

    @Override
    public void onCanceled(c task) {
        if (Logger2.isDebugEnabled()) {
            if (task != null) {
                Logger2.logDebug(logTag, StringCrypto.decryptString("") + task.ccr());
            }

        }
    }

    @Override
    public void onStartedWithSetting(c task, a e) {
        if (Logger2.isDebugEnabled()) {
            if (task != null) {
                String taskName = task.ccr();
                // When e is null the decrypted fallback fills the second argument, so
                // String.format always receives the name plus one more value.
                Logger2.logDebug(logTag, String.format(StringCrypto.decryptString(""), taskName, e == null ? StringCrypto.decryptString("") : e.getMessage()));
            }

        }
    }

    @Override
    public void onSuccess(c task) {
        if (Logger2.isDebugEnabled()) {
            if (task != null) {
                Logger2.logDebug(logTag, StringCrypto.decryptString("") + task.ccr());
            }

        }
    }

    @Override
    public void onCompleted(c task) {
        if (Logger2.isDebugEnabled()) {
            if (task != null) {
                Logger2.logDebug(logTag, StringCrypto.decryptString("") + task.ccr());
            }

        }
    }

    @Override
    public void onPaused(c task) {
        if (Logger2.isDebugEnabled()) {
            if (task != null) {
                Logger2.logDebug(logTag, StringCrypto.decryptString("") + task.ccr());
            }

        }
    }

    @Override
    public void onRetryWithSetting(c task, a e) {
        if (Logger2.isDebugEnabled()) {
            if (task != null) {
                String taskName = task.ccr();
                Logger2.logDebug(logTag, String.format(StringCrypto.decryptString(""), taskName, e == null ? StringCrypto.decryptString("") : e.getMessage()));
            }

        }
    }

    @Override
    public void onFailedWithSetting(c task, a e) {
        if (Logger2.isDebugEnabled()) {
            if (task != null) {
                String taskName = task.ccr();
                Logger2.logDebug(logTag, String.format(StringCrypto.decryptString(""), taskName, e == null ? StringCrypto.decryptString("") : e.getMessage()));
            }

        }
    }

    public void logInfo(c task) {
        if (Logger2.isDebugEnabled()) {
            if (task != null) {
                Logger2.logDebug(logTag, StringCrypto.decryptString("") + task.ccr());
            }

        }
    }
}
