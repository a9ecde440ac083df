/*
 * Supplies inline images for HTML text by treating each image source as a path inside the app's
 * assets and decoding it into a Drawable at its intrinsic size. When the asset cannot be opened,
 * the error is logged and null is returned, so that tag gets no image.
 */
package app.download.ipc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class AssetImageGetter implements Html.ImageGetter {
    private final Context context;

    public AssetImageGetter(Context context) {
        this.context = context;
    }

    public AssetImageGetter(TextView textView) {
        this.context = textView.getContext();
    }

    @Override
    public Drawable getDrawable(String source) {
        try {
            InputStream inputStream = context.getAssets().open(source);
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            // Html-built image spans draw within the drawable's bounds, so without setBounds the
            // image would have zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        } catch (IOException e) {
            Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + source);
            return null;
        }
    }
}
