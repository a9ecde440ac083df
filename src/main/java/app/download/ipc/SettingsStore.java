/*
 * In-memory key-value store with separate thread-safe maps for strings and ints, shared through
 * the one instance that COMPANION.getStore() returns. Nothing is written to disk, so values last
 * only as long as the process. A string and an int stored under the same key never collide.
 * Missing keys give an empty string from getString, or the caller's default from the OrDefault
 * getters.
 */
package app.download.ipc;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsStore {
    public static final SettingsStoreFactory COMPANION = new SettingsStoreFactory((DefaultConstructorMarker) null);
    /**
     * ConcurrentHashMap lets any thread read and write without extra locking, and it rejects null
     * keys and values.
     */
    private final ConcurrentHashMap<String, String> stringValues = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Integer> intValues = new ConcurrentHashMap();

    /**
     * Any instance made through this constructor keeps its own maps, apart from the shared store.
     */
    public SettingsStore(DefaultConstructorMarker constructorMarker) {
        this();
    }

    private SettingsStore() {
    }

    public final void putString(@NonNull String str, @NonNull String str2) {
        Intrinsics.checkNotNull(str, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(str2, StringCrypto.decryptString(""));
        this.stringValues.put(str, str2);
    }

    @NonNull
    public final String getString(@NonNull String str) {
        Intrinsics.checkNotNull(str, StringCrypto.decryptString(""));
        String str2 = this.stringValues.get(str);
        // An absent key and a stored empty string both come back as "".
        return str2 == null ? "" : str2;
    }

    @NonNull
    public final String getStringOrDefault(@NonNull String str, @NonNull String str2) {
        Intrinsics.checkNotNull(str, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(str2, StringCrypto.decryptString(""));
        String str22 = this.stringValues.get(str);
        return str22 == null ? str2 : str22;
    }

    public final void putInt(@NonNull String str, int i) {
        Intrinsics.checkNotNull(str, StringCrypto.decryptString(""));
        // A later put for the same key replaces the earlier value.
        this.intValues.put(str, Integer.valueOf(i));
    }

    public final int getIntOrDefault(@NonNull String str, int i) {
        Intrinsics.checkNotNull(str, StringCrypto.decryptString(""));
        Integer num = this.intValues.get(str);
        return num != null ? num.intValue() : i;
    }

    public static final class SettingsStoreFactory {
        private SettingsStoreFactory() {
        }

        public SettingsStoreFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @NonNull
        public final SettingsStore getStore() {
            return StoreHolder.INSTANCE.getStore();
        }
    }

    /**
     * The JVM creates the shared store when this holder class is first used, which happens on the
     * first getStore call.
     */
    static final class StoreHolder {
        @NonNull
        private static final SettingsStore store = new SettingsStore((DefaultConstructorMarker) null);
        public static final StoreHolder INSTANCE = new StoreHolder();

        private StoreHolder() {
        }

        @NonNull
        public final SettingsStore getStore() {
            return store;
        }
    }
}
