package app.download.ipc;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import zs.sf.id.fm.BaseApi;

/**
 * The default {@link ChannelProvider}: the server setting of {@link BaseApi}, no fallback token, and
 * debug logging when the app is debuggable.
 */
public class ReflectiveChannelProvider implements ChannelProvider {

    @Override
    public boolean isSupported() {
        Application app = AppHolder.getApplication();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public String getHost() {
        return BaseApi.getServerUrl();
    }

    @Override
    public String getToken() {
        return "";
    }
}
