/*
 * Supplies the picker's menu entries and colours. The entries come from three fixed string and
 * drawable resource pairs by default, or from the arrays given to the second constructor, and
 * MenuItemFactory turns them into tabs. Text and background colours are the same whether an entry
 * is selected or not, and are read from app resources on each call. The default selection holds
 * the single value 1.
 */
package app.download.ipc;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;

public class PickerConfig implements PickerStyleProvider {
    private int[] stringIds = new int[] {
            R.string.lt,
            R.string.lq,
            R.string.lr
    };

    private int[] drawableIds = new int[] {
            R.drawable.tb,
            R.drawable.pn,
            R.drawable.tw
    };

    public PickerConfig(){

    }

    public PickerConfig(int[] stringIds, int[] drawableIds){
        this.stringIds = stringIds;
        this.drawableIds = drawableIds;
    }

    @Override
    public ArrayList<TabEntry> getMenuItems() {
        return MenuItemFactory.createItems(stringIds, drawableIds);
    }

    @Override
    public int getTextColor() {
        return AppContext.getInstance()
                .getResources()
                .getColor(R.color.dj);
    }

    @Override
    public int getBackgroundColor() {
        return AppContext.getInstance()
                .getResources()
                .getColor(R.color.gp);
    }

    @Override
    public int getSelectedTextColor() {
        return AppContext.getInstance()
                .getResources()
                .getColor(R.color.dj);
    }

    @Override
    public int getSelectedBackgroundColor() {
        return AppContext.getInstance()
                .getResources()
                .getColor(R.color.gp);
    }

    @Override
    public ArrayList<Integer> getDefaultSelection() {
        // Anonymous list subclass built anew on each call, so changing the returned list does not
        // affect later calls.
        return new ArrayList<Integer>() {{
            add(1);
        }};
    }
}
