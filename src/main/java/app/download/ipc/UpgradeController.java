package app.download.ipc;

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
    void setConfig(@nmu UpgradeConfig config);

    /**
     * 获取配置
     */
    @nml UpgradeConfig getConfig();

    void init();

    void reset();

    void release();
}
