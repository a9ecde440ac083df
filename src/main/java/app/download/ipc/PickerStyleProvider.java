package app.download.ipc;

import java.util.ArrayList;

/** What a tab bar shows: its entries, their colours, and the entries selected at first. */
public interface PickerStyleProvider {

    ArrayList<TabEntry> getMenuItems();

    int getTextColor();

    int getBackgroundColor();

    int getSelectedTextColor();

    int getSelectedBackgroundColor();

    ArrayList<Integer> getDefaultSelection();
}
