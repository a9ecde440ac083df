package zs.sf.id.fm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CommonWebAct;

/**
 * Opens an in-app page given by its address in the app's web page screen (CommonWebAct).
 */
public final class Navigator {
    private Navigator() {
    }

    public static void openPage(Context context, String page, String source) {
        if (context == null || TextUtils.isEmpty(page)) {
            return;
        }
        Intent intent = new Intent(context, CommonWebAct.class);
        intent.setData(Uri.parse(page));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openPage(Activity activity, String page, String source, int requestCode) {
        if (activity == null || TextUtils.isEmpty(page)) {
            return;
        }
        if (requestCode < 0) {
            openPage((Context) activity, page, source);
            return;
        }
        Intent intent = new Intent(activity, CommonWebAct.class);
        intent.setData(Uri.parse(page));
        activity.startActivityForResult(intent, requestCode);
    }

    /** The members' version of a page: the same page (membership is checked by the caller). */
    public static void openPageForMember(Context context, String page, String source) {
        openPage(context, page, source);
    }
}
