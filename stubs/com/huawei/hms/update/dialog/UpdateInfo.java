// Stand-in for the Huawei HMS SDK type com.huawei.hms.update.dialog.UpdateInfo: the update bean (dialog.u) handed to the update activity, with the package's download url.
package com.huawei.hms.update.dialog;

import java.util.ArrayList;

public class UpdateInfo extends u {

    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDelegateStages(ArrayList<Integer> stages) {
        a(stages);
    }
}
