/*
 * Contract for an upgrade component: trigger a check, set and read its UpgradeConfig, and three
 * lifecycle hooks that take no arguments and return nothing.
 */
package app.download.ipc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UpgradeController {

    /**
     * 手动调用升级
     *
     * @param manual 是否手动检查
     * @param silent 是否静默检查
     */
    void checkUpgrade(boolean manual, boolean silent);

    /**
     * 设置升级配置
     */
    void setConfig(@NotNull UpgradeConfig config);

    /**
     * 获取配置
     */
    @Nullable UpgradeConfig getConfig();

    void init();

    void reset();

    void release();
}
