/*
 * AppConfig implementation made mostly of constants and decrypted strings. A few answers read live
 * state: the version tag from PreferenceStore3, premium status from AppSettings3, getCountryCode
 * from UserSessionManager and the display texts from string resources. The ConfigEntry getters and
 * getTagList build new objects on each call. setTrackingEnabled ignores its argument.
 */
package app.download.ipc;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.HashMap;
import android.support.annotation.Nullable;

public class AppConfigImpl implements AppConfig {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public String getAppVersionTag() {
        // Concatenates a decrypted prefix with a stored preference looked up by a decrypted key;
        // when the preference is absent, the empty default leaves only the prefix.
        return StringCrypto.decryptString("")
                + PreferenceStore3.getInstance().getString(StringCrypto.decryptString(""), "");
    }

    @Override
    public boolean isPremium() {
        // Follows AppSettings3's display flag at call time, so the answer changes whenever that
        // setting does.
        return AppSettings3.getInstance().isDisplayEnabled();
    }

    @Override
    public String getTitleText() {
        return AppContext.getContext().getString(R.string.hr);
    }

    @Override
    public ConfigEntry getShareConfig() {
        // A new anonymous entry is returned on each call; it holds no fields, and every getter
        // decrypts its string again on each access.
        return new ConfigEntry() {
            @Override
            public String getKey() {
                return StringCrypto.decryptString("");
            }

            @Override
            public String getValue() {
                return StringCrypto.decryptString("");
            }

            @Override
            public String getLabel() {
                return StringCrypto.decryptString("");
            }

            @Override
            public String getIcon() {
                return StringCrypto.decryptString("");
            }
        };
    }

    @Override
    public ConfigEntry getSettingsConfig() {
        // Built the same way as getShareConfig: a fresh entry whose getters decrypt on each call.
        return new ConfigEntry() {
            @Override
            public String getKey() {
                return StringCrypto.decryptString("");
            }

            @Override
            public String getValue() {
                return StringCrypto.decryptString("");
            }

            @Override
            public String getLabel() {
                return StringCrypto.decryptString("");
            }

            @Override
            public String getIcon() {
                return StringCrypto.decryptString("");
            }
        };
    }

    @Override
    public String getCountryCode() {
        // The value is UserSessionManager's auth token as it is at call time.
        return UserSessionManager.getInstance().getAuthToken();
    }

    @Override
    public String getDisplayName() {
        return AppContext.getContext().getString(daltedex.bbase.daemon.R.string.app_name);
    }

    @Nullable
    @Override
    public HashMap<Integer, String> getExtras() {
        // A new empty map is returned on each call, so callers may fill it without affecting later
        // calls.
        return new HashMap<>();
    }

    @Override
    public void setTrackingEnabled(boolean b) {

    }

    @Override
    public HashMap<Integer, String> getCustomDimensions() {
        // Unlike getExtras this returns null, so callers must check before iterating.
        return null;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Nullable
    @Override
    public Listener getAccount() {
        // Always null; callers must handle the missing account.
        return null;
    }

    @Override
    public Navigator createNavigator() {
        // A new DefaultNavigator is created on each call; instances are not shared.
        return new DefaultNavigator();
    }

    @Override
    public ArrayList<String> getTagList() {
        // A new mutable single-element list is returned on each call.
        ArrayList<String> list = new ArrayList<>();
        list.add(StringCrypto.decryptString(""));
        return list;
    }
}
