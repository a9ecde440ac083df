package app.download.ipc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

/**
 * The privacy country picker's list: regions as groups, their countries as children. A click that
 * picks a country stores it in CountrySettingsManager and answers true.
 */
public class CountryExpandableAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final CountryRegionResolver[] groups;

    public CountryExpandableAdapter(Context context, CountryRegionResolver[] groups) {
        this.context = context;
        this.groups = groups == null ? new CountryRegionResolver[0] : groups;
    }

    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        CountryRegionResolver group = getGroup(groupPosition);
        if (group == null || !group.isSingle()) {
            return false;
        }
        CountrySettingsManager.getInstance(context).setCountryCode(group.getCountries()[0].getCountryCode());
        return true;
    }

    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        CountryItem item = getChildItem(groupPosition, childPosition);
        if (item == null) {
            return false;
        }
        CountrySettingsManager.getInstance(context).setCountryCode(item.getCountryCode());
        return true;
    }

    public CountryItem getChildItem(int groupPosition, int childPosition) {
        CountryRegionResolver group = getGroup(groupPosition);
        if (group == null || childPosition < 0 || childPosition >= getChildrenCount(groupPosition)) {
            return null;
        }
        return group.getCountries()[childPosition];
    }

    @Override
    public int getGroupCount() {
        return groups.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        CountryRegionResolver group = getGroup(groupPosition);
        return group == null || group.isSingle() ? 0 : group.getCountries().length;
    }

    @Override
    public CountryRegionResolver getGroup(int groupPosition) {
        return groupPosition >= 0 && groupPosition < groups.length ? groups[groupPosition] : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
        view.setText(getGroup(groupPosition).getName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(getChildItem(groupPosition, childPosition).getCountryName(context));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
