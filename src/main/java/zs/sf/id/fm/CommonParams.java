package zs.sf.id.fm;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import app.download.ipc.UserSessionManager;
import app.download.ipc.UserSession;

/**
 * The fields every JSON request body starts with: app, platform, language, and the signed-in user.
 */
public final class CommonParams {

    private CommonParams() {
    }

    public static JSONObject newJson() throws JSONException {
        JSONObject json = new JSONObject();
        Context context = BaseApi.appContext();
        if (context != null) {
            json.put("app_id", context.getPackageName());
        }
        json.put("platform", "android");
        json.put("os_version", Build.VERSION.SDK_INT);
        json.put("lang", Locale.getDefault().getLanguage());
        UserSession user = UserSessionManager.getInstance().getUserSession();
        if (user != null) {
            json.put("user_id", user.getUserId());
            json.put("token", user.getAuthToken());
        }
        return json;
    }
}
