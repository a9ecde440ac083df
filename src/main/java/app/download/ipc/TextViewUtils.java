/*
 * Static helpers that put drawables into text. A drawable can go beside a TextView as a compound
 * drawable, inline in HTML whose img sources are resource ids, or as an image span over a
 * character range. Each helper sets the drawable's bounds before using it, because compound
 * drawables and image spans draw within those bounds.
 */
package app.download.ipc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

public class TextViewUtils {
    /**
     * Position codes for setDrawableCompound. Any other value still sets the padding but leaves
     * the drawables unchanged.
     */
    public static final int DRAWABLE_BOTTOM = 23;
    public static final int DRAWABLE_LEFT = 20;
    public static final int DRAWABLE_RIGHT = 22;
    public static final int DRAWABLE_TOP = 21;

    public static void setDrawableCompound(TextView view, int drawableId, int position) {
        if (view == null) {
            return;
        }

        Context context = view.getContext().getApplicationContext();
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The gap between the text and the drawable is 8 dp, converted to pixels for the current
        // display.
        view.setCompoundDrawablePadding(DisplayUtil.dpToPx(context, 8f));
        if (position == DRAWABLE_LEFT) {
            view.setCompoundDrawables(drawable, null, null, null);
        } else if (position == DRAWABLE_TOP) {
            view.setCompoundDrawables(null, drawable, null, null);
        } else if (position == DRAWABLE_RIGHT) {
            view.setCompoundDrawables(null, null, drawable, null);
        } else if (position == DRAWABLE_BOTTOM) {
            view.setCompoundDrawables(null, null, null, drawable);
        }
    }

    public static CharSequence fromHtmlWithImages(final Context context, String str) {
        if (context == null) {
            // Without a context no images can be loaded, so the raw string is returned unparsed,
            // tags included.
            return str;
        }
        return Html.fromHtml(str, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // Each img src must be a decimal resource id such as "12345". A non-numeric src
                // makes parseInt throw NumberFormatException, which aborts the whole conversion.
                Drawable drawable = context.getResources().getDrawable(Integer.parseInt(source));
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null);
    }

    public static SpannableString createImageSpan(Context context, int imageId, String lineText, int spanFlag, int lineName) {
        SpannableString spannableString = new SpannableString(lineText);
        Drawable drawable = context.getResources().getDrawable(imageId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
        // The span covers characters from spanFlag up to lineName, with the end excluded; for
        // example, 0 and 1 attach the image to the first character. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the span, and offsets outside lineText make setSpan
        // throw.
        spannableString.setSpan(centeredImageSpan, spanFlag, lineName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
