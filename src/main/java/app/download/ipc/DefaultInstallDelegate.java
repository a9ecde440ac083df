/*
 * Default InstallDelegate: it is enabled, supplies no DialogBuilder, never blocks an install, and
 * tells ApkInstallHelper to add FLAG_ACTIVITY_NEW_DOCUMENT to install intents.
 */
package app.download.ipc;

import android.content.Context;

/**
 * 默认安装处理，不拦截安装过程
 */
public class DefaultInstallDelegate implements InstallDelegate {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public DialogBuilder getHelper(Context context) {
        return null;
    }

    /***
     * 获取是否屏蔽安装，如果屏蔽的话则不安装，正常情况下为false
     */
    public boolean isBlocked() {
        return false;
    }

    /***
     * 安装Intent除FLAG_ACTIVITY_NEW_TASK外是否还添加FLAG_ACTIVITY_NEW_DOCUMENT
     */
    public boolean shouldAddNewTask() {
        return true;
    }
}
