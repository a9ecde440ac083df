/*
 * Turns single event values into parameter maps, chooses one of two event types for each event,
 * adds SDK and process details to the map, and passes it to EventTracker3 and an optional
 * listener. The typed report overloads store their value as a string under one key and then call
 * dispatch. dispatch uses primaryType for events listed in primaryEvents and secondaryType for any
 * other event. send changes the map it is given and does nothing while the config has reporting
 * turned off.
 */
package app.download.ipc;

import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class EventReporter {
    /**
     * Shared by every instance and filled once by the static block from primaryEvents; dispatch
     * looks events up here.
     */
    private static HashSet<String> whitelist = new HashSet<>();

    private static final String primaryType = StringCrypto.decryptString("");

    private static final String secondaryType = StringCrypto.decryptString("");

    private static final String[] primaryEvents = {
            StringCrypto.decryptString(""),
            StringCrypto.decryptString(""),
            StringCrypto.decryptString(""),
            StringCrypto.decryptString(""),
            StringCrypto.decryptString(""),
            StringCrypto.decryptString(""),
            StringCrypto.decryptString("")
    };

    static {
        whitelist.addAll(Arrays.asList(primaryEvents));
    }

    private EventListener listener;
    private SdkConfig config;

    public EventReporter(SdkConfig config) {
        this.config = config;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Like the int, long and boolean overloads, this builds a fresh one-entry map, so every report
     * call sends a map of its own.
     */
    public void report(String event, String value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), value);
        dispatch(event, params);
    }

    public void report(String event, int value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), String.valueOf(value));
        dispatch(event, params);
    }

    public void report(String event, long value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), String.valueOf(value));
        dispatch(event, params);
    }

    public void report(String event, boolean value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), String.valueOf(value));
        dispatch(event, params);
    }

    /**
     * Package-private path that skips the whitelist and always uses primaryType; the caller's map
     * is passed on, so send adds its keys to that same map.
     */
    void report(String event, Map<String, Object> params) {
        send(event, params, primaryType);
    }

    public void dispatch(String event, Map<String, Object> params) {
        // An event that is not in primaryEvents, for example any name that was never added to the
        // whitelist, is sent with secondaryType.
        if (!whitelist.contains(event)) {
            send(event, params, secondaryType);
        } else {
            send(event, params, primaryType);
        }
    }

    private void send(String event, Map<String, Object> params, String type) {
        // With reporting off, nothing is tracked, the listener is not called and params gets no
        // keys added.
        if (config.isReportEnabled()) {
            try {
                // Falls back to 0 while MediationSdk has no config, which is the case before
                // MediationSdk.init has run.
                params.put(StringCrypto.decryptString(""), MediationSdk.getConfig() != null ? MediationSdk.getConfig().getVersionCode() : 0);
                params.put(StringCrypto.decryptString(""), 705);
                params.put(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""));
                // These are static fields of MediationSdk; before onAppCreate and init run, the
                // two times are 0 and processName is null.
                params.put(StringCrypto.decryptString(""), MediationSdk.appStartTime);
                params.put(StringCrypto.decryptString(""), MediationSdk.initTime);
                params.put(StringCrypto.decryptString(""), MediationSdk.processId);
                params.put(StringCrypto.decryptString(""), MediationSdk.launchTime);
                params.put(StringCrypto.decryptString(""), MediationSdk.processName);
                params.put(StringCrypto.decryptString(""), Build.VERSION.RELEASE);
                EventTracker3.trackEvent(type, event, params);
                // The listener is optional and is set through setListener; it sees the map with
                // all the keys added above.
                if (listener != null) {
                    listener.onEvent(type, event, params);
                }
            } catch (IllegalArgumentException ignored) {
            } catch (IllegalStateException ignored) {
            }
        }
    }
}
