/*
 * Singleton entry point that connects the popup feature to CountrySettingsManager. init copies the
 * privacy setting into PrivacyFlags and initializes the manager with a PopupInitCallback. isReady,
 * hasPopup and canShow ask the manager instance for the app context. showUsageGuide shows a
 * privacy-policy dialog only when the manager is ready, and createReporter builds
 * PopupEventReporter objects bound to the app context.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class PopupFacade implements PopupManager2 {

    private static PopupFacade instance;
    private static final Object instanceLock = new Object();

    private PopupFacade() {
    }

    /**
     * The instance is created once with double-checked locking and registered with the observers
     * on every call.
     */
    public static void register() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new PopupFacade();
                }
            }
        }
        AppContext.getObservers().register(instance);
    }

    @Override
    public void init() {
        // The flag is set before the manager's init call, so it is already in place when that call
        // runs.
        PrivacyFlags.enabled = AppContext.isPrivacyEnabled();
        CountrySettingsManager.init(AppContext.getContext(), new PopupInitCallback());
    }

    @Override
    public boolean isReady() {
        return CountrySettingsManager.getInstance(AppContext.getContext()).isReady();
    }

    @Override
    public boolean hasPopup() {
        return CountrySettingsManager.getInstance(AppContext.getContext()).hasShown();
    }

    @Override
    public void showUsageGuide(Context activityContext, @Nullable PrivacyCallbacks.AgreeCallback cb) {
        // When the manager is not ready, the method returns without showing anything and never
        // calls cb.
        if (!isReady()) {
            return;
        }
        String format = activityContext.getResources().getString(AppResources.strings.usage_guide_title);
        // The app name fills the format from resources: a format of "%s guide" for an app named
        // "Notes" gives "Notes guide".
        String title = String.format(format, AppContext.getAppInfo().getAppName());
        PrivacyPolicyBuilder privacyPolicyBuilder = new PrivacyPolicyBuilder(activityContext, StringCrypto.decryptString(""));
        privacyPolicyBuilder.setAgreeCallback(cb);
        privacyPolicyBuilder.setPrivacyPolicyText(title);
        DialogShower.showDialog(activityContext, privacyPolicyBuilder);
    }

    @Override
    public void release(Context context) {
        // Passes the caller's context, unlike the other methods, which use the app context.
        CountrySettingsManager.release(context);
    }

    @Override
    public boolean canShow() {
        return CountrySettingsManager.getInstance(AppContext.getContext()).canShow();
    }

    @Override
    public PopupEventReporter createReporter(@NonNull String source) {
        // One source value is replaced by another; every other source is passed through unchanged.
        if (StringCrypto.decryptString("").equals(source)) {
            source = StringCrypto.decryptString("");
        }
        return new PopupEventReporter(AppContext.getContext(), source);
    }
}
