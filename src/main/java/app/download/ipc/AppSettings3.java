/*
 * Keeps one shared set of app settings, read and written through PreferenceStore3. Most getters
 * read the store every time and fall back to a default. The display mode is the exception: it is
 * cached in a field that refresh() or reloadDisplayMode() loads from the store, and
 * setDisplayMode() writes to both the field and the store. Named string, text and long values are
 * stored under a fixed prefix joined to the caller's name. The dirty flag exists only in memory.
 */
package app.download.ipc;

public class AppSettings3 {

    /**
     * Store keys and key prefixes are resolved once, through StringCrypto, when the class is
     * initialized.
     */
    private static final String displayModeKey  = StringCrypto.decryptString("");
    private static final String timestampKey    = StringCrypto.decryptString("");
    private static final String flagKey         = StringCrypto.decryptString("");

    private static final String stringPrefix    = StringCrypto.decryptString("");
    private static final String textPrefix      = StringCrypto.decryptString("");
    private static final String longPrefix      = StringCrypto.decryptString("");
    private static final String toggleKey       = StringCrypto.decryptString("");

    /**
     * Cached mode. It holds 0 (MODE_OFF) until reloadDisplayMode runs, because construction does
     * not read the store.
     */
    private @StatusDef int displayMode;
    private boolean isDirty = false;

    /**
     * Allowed display mode values. isDisplayEnabled treats any value above MODE_OFF as enabled, so
     * LATE and EXTENDED both count as on.
     */
    public @interface StatusDef {
        int MODE_OFF = 0;
        int MODE_ON = 1;
        int MODE_LATE = 2;
        int MODE_EXTENDED = 3;
    }

    /**
     * Holder idiom: INSTANCE is created when Holder is first initialized, which happens on the
     * first getInstance call.
     */
    public static AppSettings3 getInstance() {
        return Holder.INSTANCE;
    }

    static class Holder {
        private static AppSettings3 INSTANCE = new AppSettings3();

        private Holder() {}
    }

    public void refresh() {
        reloadDisplayMode();
    }

    public boolean isDisplayDisabled() {
        return !isDisplayEnabled();
    }

    public boolean getFlag() {
        return PreferenceStore3.getInstance().get(flagKey, false);
    }

    public void setFlag(boolean flag) {
        PreferenceStore3.getInstance().put(flagKey, flag);
    }

    public void reloadDisplayMode() {
        displayMode = PreferenceStore3.getInstance().get(displayModeKey, 0);
    }

    public void setDisplayMode(@StatusDef int displayMode) {
        // Compares with the cached field, so the store is written only when the new mode differs
        // from the last one loaded or set.
        if (this.displayMode != displayMode) {
            this.displayMode = displayMode;
            PreferenceStore3.getInstance().put(displayModeKey, displayMode);
        }
    }

    public boolean isDisplayEnabled() {
        return displayMode > StatusDef.MODE_OFF;
    }

    public @StatusDef int getDisplayMode() {
        return displayMode;
    }

    public void setTimestamp(long timestamp) {
        PreferenceStore3.getInstance().put(timestampKey, timestamp);
    }

    public long getTimestamp() {
        return PreferenceStore3.getInstance().get(timestampKey, 0L);
    }

    public void setNamedString(String name, String value) {
        // The key is the prefix joined to name. A null name becomes the text "null" through string
        // concatenation.
        PreferenceStore3.getInstance().put(stringPrefix + name, value);
    }

    public String getNamedString(String name) {
        // When nothing is stored under the key, the empty string is returned rather than null.
        return PreferenceStore3.getInstance().get(stringPrefix + name, "");
    }

    public void setNamedText(String name, String value) {
        PreferenceStore3.getInstance().put(textPrefix + name, value);
    }

    public String getNamedText(String name) {
        return PreferenceStore3.getInstance().get(textPrefix + name, "");
    }

    public void setNamedLong(String name, long value) {
        PreferenceStore3.getInstance().put(longPrefix + name, value);
    }

    public long getNamedLong(String name) {
        // Returns 0 when no value is stored under the prefixed name.
        return PreferenceStore3.getInstance().get(longPrefix + name, 0L);
    }

    public void setToggle(boolean enabled) {
        PreferenceStore3.getInstance().put(toggleKey, enabled);
    }

    public boolean isToggleOn() {
        // The default is true, unlike getFlag, so a toggle that has never been set reads as on.
        return PreferenceStore3.getInstance().get(toggleKey, true);
    }

    /**
     * Plain field; nothing here persists it or resets it after a refresh.
     */
    public boolean isDirty() {
        return isDirty;
    }

    public void setDirty(boolean dirty) {
        isDirty = dirty;
    }
}
