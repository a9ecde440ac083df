/*
 * Builds tab entries by pairing each string resource with the icon at the same index, and resolves
 * labels through the application context.
 */
package app.download.ipc;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.util.ArrayList;

public abstract class MenuItemFactory {
    
    
    public static ArrayList<TabEntry> createItems(@StringRes int[] 
            labelRes, @DrawableRes int[] iconRes) {
        ArrayList<TabEntry> items = new ArrayList<>();
        // The loop follows the label count, so a shorter iconRes throws
        // ArrayIndexOutOfBoundsException and extra icons are ignored.
        for (int i = 0; i < labelRes.length; i++) {
            items.add(new LabelIconEntry(AppContext.getInstance().getString(labelRes[i]), 
                    iconRes[i]));
        }
        return items;
    }
}
