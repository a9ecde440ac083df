/*
 * Implements UpgradeController by passing upgrade checks straight to Bugly's Beta.checkUpgrade and
 * holding an UpgradeConfig that is set from outside. Registrar.register creates one shared manager
 * on demand and hands it to AppContext.observerRegistry. Until register or setInstance has run,
 * getInstance returns null. The init, reset and release hooks have empty bodies.
 */
package app.download.ipc;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.tencent.bugly.beta.Beta;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * desc:  升级管理器
 */
public final class BetaUpgradeManager implements UpgradeController {

    private UpgradeConfig config;

    /**
     * Shared Registrar. Its marker constructor only delegates to the private one.
     */
    public static final Registrar REGISTRAR = new Registrar(null);

    private static BetaUpgradeManager instance;

    public static final void setInstance(BetaUpgradeManager manager) {
        instance = manager;
    }

    public static final BetaUpgradeManager getInstance() {
        return instance;
    }

    @Override
    public void checkUpgrade(boolean manual, boolean silent) {
        Beta.checkUpgrade(manual, silent);
    }

    @Override
    public void setConfig(@NotNull UpgradeConfig config) {
        // Throws if config is null, so getConfig can return null only before the first successful
        // call.
        Intrinsics.checkNotNullParameter(config, StringCrypto.decryptString(""));
        this.config = config;
    }

    @Override
    public @Nullable UpgradeConfig getConfig() {
        return config;
    }

    public static final class Registrar {

        public final void register() {
            // Reads the instance once without the lock and again inside it, so concurrent first
            // calls create a single manager.
            BetaUpgradeManager manager = BetaUpgradeManager.getInstance();
            if(manager == null) {
                synchronized(this) {
                    manager = BetaUpgradeManager.getInstance();
                    if(manager == null) {
                        manager = new BetaUpgradeManager();
                        BetaUpgradeManager.setInstance(manager);
                    }
                }
            }
            // Runs on every call, including when the manager already existed, so each register
            // call hands the same manager to the registry again.
            AppContext.observerRegistry.register(manager);
        }

        private Registrar() {
        }

        public Registrar(DefaultConstructorMarker marker) {
            this();
        }
    }


    @Override
    public void init() {

    }

    @Override
    public void reset() {

    }


    @Override
    public void release() {
    }
}
