/*
 * Resolves each HTML image source as a resource name and returns that drawable at its intrinsic
 * size. The name is looked up first in the app's own package and then in a second fixed package.
 * When neither lookup finds it, the miss is logged and null is returned.
 */
package app.download.ipc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

public class ResourceImageGetter implements Html.ImageGetter {

    TextView textView;

    public ResourceImageGetter(TextView view) {
        this.textView = view;
    }

    @Override
    public Drawable getDrawable(String source) {
        Context context = textView.getContext();
        // getIdentifier returns 0 when nothing matches, and both checks below test for that value.
        int resId = context.getResources().getIdentifier(source, StringCrypto.decryptString(""), context.getPackageName());
        if (resId == 0) {
            resId = context.getResources().getIdentifier(source, StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        // determine if resource exists
        if (resId == 0) {
            Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + source);
            return null;
        }
        else {
            Drawable drawable = context.getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    }
}
