package app.download.ipc;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The community's risk notice (title and detail) in the user's language.
 */
public class RiskInfo implements Serializable {
    public String title;
    public String detail;

    public boolean isValid() {
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(detail);
    }
}
