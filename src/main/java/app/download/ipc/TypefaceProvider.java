/*
 * Maps style constants to built-in typefaces: BOLD gives DEFAULT_BOLD, while NORMAL, MEDIUM and
 * any unknown value all give DEFAULT.
 */
package app.download.ipc;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;

public class TypefaceProvider {

    public static final int BOLD = 1;
    public static final int NORMAL = 2;
    public static final int MEDIUM = 3;

    private TypefaceProvider() {

    }

    public static Typeface getTypeface(@NonNull Context context, int style) {

        switch (style) {
            case BOLD:
                return Typeface.DEFAULT_BOLD;
            case NORMAL:
                return Typeface.DEFAULT;
            // MEDIUM has no separate face here and uses the regular default, the same as NORMAL.
            case MEDIUM:
                return Typeface.DEFAULT;
        }

        return Typeface.DEFAULT;
    }
}
