// Stand-in for the Huawei HMS SDK type com.huawei.hms.update.dialog.UpdateDialog (not served here): only the members this tree calls.
package com.huawei.hms.update.dialog;

public class UpdateDialog {
}
