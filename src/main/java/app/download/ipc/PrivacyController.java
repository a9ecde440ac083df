/*
 * Declares the contract for a privacy controller. Its methods fall into groups: lifecycle (init,
 * attach, release, reset, refresh), fragment display, and key-based requests that take an
 * EventGroup to load, check or remove. It also covers registering activity-attach listeners and
 * accessors for consent, region, country, user identity and the last error.
 */
package app.download.ipc;

import android.app.Application;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.util.Map;

public interface PrivacyController {
    void init(Application application);

    void attach(Application application);

    void showFragment(Fragment fragment, String key);

    void showFragmentWithParams(Fragment fragment, String key, @Nullable Map<String, Object> params);

    void setFragmentVisible(Fragment fragment, String key, boolean visible);

    void loadUrl(String key);

    void requestLoad(String key, EventGroup group);

    boolean isAccepted();

    void requestLoadWithDelay(String key, EventGroup group, long delay);

    void requestCheck(String key, EventGroup group);

    void requestRemove(String key, EventGroup group);

    void dropKey(String key);

    void addListener(ActivityAttachListener listener);

    void removeListener(ActivityAttachListener listener);

    String getRegionCode();

    String getCountryCode();

    void setCountryCode(String countryCode);

    String getUserId();

    void clearUserData();

    /**
     * Accepts null per its annotation, so implementations must handle a missing token.
     */
    void setUserToken(@Nullable String userToken);

    void release();

    /**
     * May return null, for example when no error has been recorded.
     */
    @Nullable
    String getLastError();

    void setLastError(String error);

    void refresh();

    /**
     * The condition and params are passed to the implementation as they are; this interface
     * defines no rule for them.
     */
    void requestLoadIf(String key, boolean condition, EventGroup group);

    void requestLoadWithParams(String key, boolean condition, EventGroup group, @Nullable Map<String, Object> params);

    void reset();
}
