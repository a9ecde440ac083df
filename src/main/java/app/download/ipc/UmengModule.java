/*
 * Provides a single module that sets up Umeng analytics and push when the app config has an Umeng
 * section. initialize, through Companion.register, creates the instance once and adds it to
 * AppContext.moduleRegistry. init then configures UMConfigure, switches on automatic page
 * collection, sets the push resource package, and runs UmengPushAgentHelper init and then
 * register. onCreate and onDestroy do nothing.
 */
package app.download.ipc;

import android.app.Application;
import android.content.Context;

import com.daltedex.business.func.umeng.UmengPushAgentHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

public final class UmengModule extends BaseModule {
    /**
     * volatile so that the double-checked creation in Companion.register publishes a fully
     * constructed module.
     */
    private static volatile UmengModule instance;

    public static final Companion Companion = new Companion();

    private UmengModule() {
    }

    public static final void setInstance(UmengModule module) {
        instance = module;
    }

    public static final UmengModule getInstance() {
        return instance;
    }

    @Override
    public void init() {
        AppConfig3 appConfig = AppContext.getConfig();
        // Without an Umeng config section, nothing is initialized.
        if (appConfig.getUmeng() == null) {
            return;
        }

        initUmeng();
    }

    private final void initUmeng() {
        // These global switches are set before UMConfigure.init runs.
        UMConfigure.setProcessEvent(false);
        UMConfigure.setLogEnabled(AppContext.isDebug());
        UMConfigure.setEncryptEnabled(true);

        // UMENG
        Context context = AppContext.getApplication();
        AppConfig3 appConfig = AppContext.getConfig();
        AppConfig3.UmengConfig umeng = appConfig.getUmeng();
        String appKey = umeng.getAppKey();
        String channel = AppContext.getChannel();
        AppConfig3 appConfig2 = AppContext.getConfig();
        AppConfig3.UmengConfig umeng2 = appConfig2.getUmeng();

        // The app key and message secret both come from the Umeng config section, which is read
        // twice through separate getConfig calls.
        UMConfigure.init(context, appKey, channel, 1, umeng2.getMessageSecret());
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // UMENG PUSH
        PushAgent pushAgent = PushAgent.getInstance(AppContext.getApplication());
        appConfig = AppContext.getConfig();
        pushAgent.setResourcePackageName(appConfig.getManifestPkg());

        // UMENG INITIALIZER
        UmengPushAgentHelper helper = UmengPushAgentHelper.INSTANCE;
        Application application = AppContext.getApplication();
        // The helper's init runs before register, using the same application context.
        helper.init((Context) application);
        helper = UmengPushAgentHelper.INSTANCE;
        application = AppContext.getApplication();
        helper.register((Context) application);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    public static final void initialize() {
        Companion.register();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The instance is created at most once under the lock. moduleRegistry.register is still
         * called on every invocation, including when the instance already existed.
         */
        public final void register() {
            UmengModule m = UmengModule.getInstance();
            if (m == null) {
                synchronized (this) {
                    m = UmengModule.getInstance();
                    if (m == null) {
                        m = new UmengModule();
                        UmengModule.setInstance(m);
                    }
                }
            }
            AppContext.moduleRegistry.register((BaseModule) m);
        }
    }
}
