/*
 * Contract for an install hook: whether it is enabled, plus an optional DialogBuilder.
 */
package app.download.ipc;

import android.content.Context;

/***
 * 安装代理，对需要拦截的行为进行处理
 */
public interface InstallDelegate {
    public boolean isEnabled();
    public DialogBuilder getHelper(Context context);
}
