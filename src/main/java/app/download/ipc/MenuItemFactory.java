package app.download.ipc;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.util.ArrayList;

public abstract class MenuItemFactory {
    
    
    public static ArrayList<MenuItem2> createItems(@StringRes int[] 
            labelRes, @DrawableRes int[] iconRes) {
        ArrayList<MenuItem2> items = new ArrayList<>();
        for (int i = 0; i < labelRes.length; i++) {
            items.add(new KeyCountPair(AppContext.getInstance().getString(labelRes[i]), 
                    iconRes[i]));
        }
        return items;
    }
}
