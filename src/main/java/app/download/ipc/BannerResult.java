package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Whether the signed-in user already has a cycle report on the server.
 */
public class BannerResult implements Serializable {
    @SerializedName("check_result")
    private CheckResult checkResult;

    public CheckResult getCheckResult() {
        return checkResult;
    }

    public static class CheckResult implements Serializable {
        @SerializedName("has_report")
        private boolean hasReport;

        public boolean isHasReport() {
            return hasReport;
        }
    }
}
