package app.download.ipc;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered feature modules; a module is set up when it is registered, once.
 */
public final class ModuleRegistry {
    private final List<BaseModule> modules = new ArrayList<>();

    public void register(BaseModule module) {
        if (module == null) {
            return;
        }
        synchronized (modules) {
            if (modules.contains(module)) {
                return;
            }
            modules.add(module);
        }
        try {
            module.init();
        } catch (Throwable e) {
            ErrorReporter2.report(e);
        }
    }

}
