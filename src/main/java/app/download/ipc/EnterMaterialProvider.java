/*
 * Singleton gate for the entry popup material, built on BaseGate. It supplies the message, dialog
 * config and extra parameters the gate reads, and tracks whether material has been shown since the
 * last reset. When its feature flag is off, the message comes from the app's message provider
 * instead of being chosen from the app state.
 */
package app.download.ipc;

import android.support.annotation.NonNull;

import com.eldedor.android.mediation.api.IPopupMaterial;

import java.util.HashMap;

public class EnterMaterialProvider extends BaseGate {

    private static EnterMaterialProvider instance;

    private boolean materialShown;

    private EnterMaterialProvider() {
    }

    public static EnterMaterialProvider getInstance() {
        // Created lazily on first access, with a second check inside the lock so concurrent first
        // calls build only one instance.
        if (instance == null) {
            synchronized (EnterMaterialProvider.class) {
                if (instance == null) {
                    instance = new EnterMaterialProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public String getMessage() {
        return isEnabled() ? resolveMessage() : AppContext.getMessageProvider().getMessage();
    }

    public boolean isEnabled() {
        return SystemUtils.isFeatureEnabled(StringCrypto.decryptString(""));
    }

	private String resolveMessage() {
        // Later checks override earlier ones, so a missing or NONE app state wins over the
        // availability result.
        String curMsg = StringCrypto.decryptString("");
        if(!SystemUtils.isAvailable(AppContext.getContext())) {
            curMsg = StringCrypto.decryptString("");
        }

        if(AppContext.getState() == null ||
                AppContext.getState() == AppContext.State.NONE) {
            curMsg = StringCrypto.decryptString("");
        }
        return curMsg;
    }

    @NonNull
    @Override
    public AppConfig3.DialogConfig getDialogConfig() {
        // Copies the entry config from app config into the inherited field the first time it
        // exists. Until then the inherited value is returned as it is.
        if (dialogConfig == null
                && AppContext.getConfig().getMaterial() != null
                && AppContext.getConfig().getMaterial().getEnter() != null) {
            dialogConfig = AppContext.getConfig().getMaterial().getEnter();
        }
        return dialogConfig;
    }

    @NonNull
    @Override
    public HashMap<String, Object> getExtraParams() {
        // A new map is built on each call with one fixed entry. Inherited extras are added after
        // it, so they overwrite that entry on a key clash.
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        if (extras != null) {
            params.putAll(extras);
        }

        return params;
    }

    @Override
    public void reset() {
        // The base state is cleared first, then the shown flag, which onMaterialShown sets again.
        super.reset();
        materialShown = false;
    }

    @Override
    protected void onMaterialShown(IPopupMaterial content) {
        super.onMaterialShown(content);
        materialShown = true;
    }

    public boolean isMaterialShown() {
        return materialShown;
    }
}
