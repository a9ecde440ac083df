package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * The app's configuration as the SDK parts read it: values by key (kept in the "app_config"
 * preferences; a key with no value answers the caller's default), the package, and the
 * sections for the ad materials, the config server, Umeng, the log reporter, usage and lamech.
 * This build ships no remote configuration, so a section answers null or empty values and the
 * callers take their defaults.
 */
public final class AppConfig3 {
    private static final String PREFS = "app_config";
    private static final String KEY_FETCHED = "fetched_keys";

    private final Material material = new Material();
    private final Usage usage = new Usage();
    private final Lamech lamech = new Lamech();
    private final UmengConfig umeng = new UmengConfig();

    public String getString(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    /** Asks for a key's value from the config server; with no server configured it is only noted. */
    public void fetch(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            String fetched = prefs.getString(KEY_FETCHED, "");
            if (!("," + fetched + ",").contains("," + key + ",")) {
                prefs.edit().putString(KEY_FETCHED, fetched.isEmpty() ? key : fetched + "," + key).apply();
            }
        }
    }

    public String getPkg() {
        Context context = AppContext.getContext();
        return context == null ? "" : context.getPackageName();
    }

    public String getManifestPkg() {
        return getPkg();
    }

    public Material getMaterial() {
        return material;
    }

    public Usage getUsage() {
        return usage;
    }

    public Lamech getLamech() {
        return lamech;
    }

    public UmengConfig getUmeng() {
        return umeng;
    }

    /** The config server section; its domain comes from the "davinci_domain" value. */
    public DavinciConfig getDavinci() {
        return new DavinciConfig(getString("davinci_domain", ""), getString("davinci_sspstat_url", ""));
    }

    /** No log reporter is configured. */
    public AppLogConfig getTtAppLog() {
        return null;
    }

    // ---- the resume page: how long it counts down and who hears its progress (no one registers here)

    private long pageDuration = 3000L;
    private PageProgressListener progressListener;

    public interface PageProgressListener {
        void onProgress(long elapsedMillis);
    }

    public long getDuration() {
        return pageDuration;
    }

    public PageProgressListener getProgressListener() {
        return progressListener;
    }

    public void onCountdownFinished() {
    }

    /** The page is gone: nothing waits on it in this app. */
    public void onPageClosed() {
    }

    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The ad materials shown on entering, leaving and elsewhere; none are configured. */
    public static final class Material {
        public DialogConfig getEnter() {
            return null;
        }

        public DialogConfig getExit() {
            return null;
        }

        /** The other materials ({@link AppConfig.OtherItem}); null when none are configured. */
        public List<Object> getOthers() {
            return null;
        }
    }

    /** One material's dialog: its kind and the config server's id for it. */
    public static final class DialogConfig {
        private String type;
        private int davinciId;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getDavinciId() {
            return davinciId;
        }

        public void setDavinciId(int davinciId) {
            this.davinciId = davinciId;
        }
    }

    public static final class DavinciConfig {
        private final String domain;
        private final String sspstatUrl;

        public DavinciConfig(String domain, String sspstatUrl) {
            this.domain = domain;
            this.sspstatUrl = sspstatUrl;
        }

        public String getDomain() {
            return domain;
        }

        public String getSspstatUrl() {
            return sspstatUrl;
        }
    }

    public static final class UmengConfig {
        public String getAppKey() {
            return "";
        }

        public String getMessageSecret() {
            return "";
        }
    }

    public static final class AppLogConfig {
        public String getAppName() {
            return "";
        }

        public String getAppId() {
            return "";
        }
    }

    public static final class Usage {
        /** Null: the usage type is then made from the package name. */
        public String getUsage_type() {
            return null;
        }
    }

    public static final class Lamech {
        public int getDefaultValue() {
            return 0;
        }
    }
}
