/*
 * Process-wide ActionDispatcher that register() creates once and adds to the app's material
 * registry. Loading is forwarded to the app's material loader, and each material getter returns
 * another class's singleton. The only state it keeps is an enabled flag and a fragment provider,
 * both set by callers. destroy does nothing.
 */
package app.download.ipc;

import com.daltedex.business.func.material.enterskip.EnterSkipMaterial;
import com.daltedex.business.func.material.resume.ResumeMaterial;

public class MaterialManager implements ActionDispatcher {

    private static volatile MaterialManager instance;

    private static final Object LOCK = new Object();

    /**
     * Starts false until setEnabled is called.
     */
    private boolean enabled;

    private FragmentProvider fragmentProvider;

    /**
     * Every call hands the registry the same instance, so repeated calls never create a second
     * manager.
     */
    public static void register() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new MaterialManager();
                }
            }
        }
        AppContext.materialRegistry.register(instance);
    }

    private MaterialManager() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void loadMaterials() {
        AppContext.getMaterialLoader().load();
    }

    @Override
    public EnterMaterialProvider getEnterMaterial() {
        return EnterMaterialProvider.getInstance();
    }

    @Override
    public DelayedFragmentGate getDelayedFragmentGate() {
        return DelayedFragmentGate.getInstance();
    }

    @Override
    public ResumeMaterial getResumeMaterial() {
        return ResumeMaterial.getInstance();
    }

    @Override
    public EnterSkipMaterial getEnterSkipMaterial() {
        return EnterSkipMaterial.getInstance();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setFragmentProvider(FragmentProvider provider) {
        this.fragmentProvider = provider;
    }

    @Override
    public FragmentProvider getFragmentProvider() {
        return fragmentProvider;
    }
}
