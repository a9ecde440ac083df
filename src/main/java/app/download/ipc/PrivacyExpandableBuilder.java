/*
 * Builds a themed dialog around an expandable list of regions and countries, and reports
 * selections through CountrySettingsManager. initViews inflates the layout. setRegionAdapter then
 * binds a CountryExpandableAdapter and installs group and child click listeners that let the
 * adapter decide whether a click counts as a selection. On a selection, the dialog is dismissed,
 * the country code and name are read back from CountrySettingsManager, an event is reported, and
 * the callback from setCallback2 receives them. setupContent reports one event that carries the
 * dialog key.
 */
package app.download.ipc;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Map;

public class PrivacyExpandableBuilder extends BaseDialogBuilder {
    /**
     * Assigned in initViews; setRegionAdapter dereferences it, so that call must come after
     * initViews.
     */
    private ExpandableListView expandableListView;
    /**
     * Optional. When it is null, a selection still dismisses the dialog but reports no event and
     * notifies no one.
     */
    private CountryPicker.OnCountrySelectedListener callback;

    public PrivacyExpandableBuilder(Context context, String dialogKey) {
        super(context, R.style.Theme_Privacy_Detail_Dialog, dialogKey);
    }

    @Override
    protected void initViews() {
        contentView = inflater.inflate(R.layout.privacy_expandable_dialog_layout, null);
        expandableListView = (ExpandableListView) contentView.findViewById(R.id.privacy_expandable_regions_listview);
        // Null removes the default expand/collapse arrow drawn beside each group.
        expandableListView.setGroupIndicator(null);
    }

    /**
     * Returns this so that calls can be chained.
     */
    public PrivacyExpandableBuilder setCallback2(CountryPicker.OnCountrySelectedListener callback) {
        this.callback = callback;
        return this;
    }

    public PrivacyExpandableBuilder setRegionAdapter(final CountryExpandableAdapter adapter) {
        expandableListView.setAdapter(adapter);

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // A null adapter leaves this false, so the click is never treated as a selection.
                boolean callback = false;
                if (adapter != null) {
                    callback = adapter.onGroupClick(parent, v, groupPosition, id);
                }
                // The values come from CountrySettingsManager after the adapter has handled the
                // click, not from the clicked row.
                if (callback) {
                    dismissDialog();
                    String countryCode = CountrySettingsManager.getInstance(context).getCountryCode();
                    String countryName = CountrySettingsManager.getInstance(context).getCountryName(context);
                    if (PrivacyExpandableBuilder.this.callback != null) {
                        // The event is sent only when a code is stored; the callback fires either
                        // way, possibly with an empty code.
                        if (!TextUtils.isEmpty(countryCode)) {
                            reportEvent(context, StringCrypto.decryptString(""), countryCode);
                        }
                        PrivacyExpandableBuilder.this.callback.onCountrySelected(countryCode, countryName);
                    }
                }

                // Returning false leaves the click unconsumed, so ExpandableListView still
                // performs its default expand or collapse of the group.
                return false;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int
                    groupPosition, int childPosition, long id) {
                boolean callback = false;
                if (adapter != null) {
                    callback = adapter.onChildClick(parent, v, groupPosition, childPosition, id);
                }
                if (callback) {
                    dismissDialog();
                    String settingCountryCode = CountrySettingsManager.getInstance(context).getCountryCode();
                    String settingCountryName = CountrySettingsManager.getInstance(context).getCountryName(context);
                    if (PrivacyExpandableBuilder.this.callback != null) {
                        // The clicked code comes from the adapter's child item and stays null if
                        // there is no item at that position.
                        String clickCountryCode = null;
                        if (adapter != null) {
                            CountryItem countryItem = adapter.getChildItem(groupPosition, childPosition);
                            if (countryItem != null) {
                                clickCountryCode = countryItem.getCountryCode();
                            }
                        }
                        // The change event carries both the stored code and the clicked code, and
                        // is sent only when both are non-empty.
                        if (!TextUtils.isEmpty(settingCountryCode) &&
                                !TextUtils.isEmpty(clickCountryCode)) {
                            Map<String, Object> params = new HashMap<String, Object>();
                            params.put(StringCrypto.decryptString(""), settingCountryCode);
                            params.put(StringCrypto.decryptString(""), clickCountryCode);
                            reportEventWithParams(context, StringCrypto.decryptString(""), params);
                        }
                        // The callback receives the stored setting, not clickCountryCode.
                        PrivacyExpandableBuilder.this.callback.onCountrySelected(settingCountryCode, settingCountryName);
                    }
                }

                // False lets the list apply its default child-click handling after this listener.
                return false;
            }
        });
        return this;
    }

    @Override
    public void setupContent() {
        // Uses the same helper as a group selection, so the dialog key is attached to this event
        // too.
        reportEvent(context, StringCrypto.decryptString(""),
                StringCrypto.decryptString(""));
    }

    private void reportEvent(Context context, String eventName, String paramsCountryCode) {
        // The category and name prefix are fixed; the name passed in is appended to the prefix.
        String category = StringCrypto.decryptString("");
        eventName = StringCrypto.decryptString("") + eventName;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(StringCrypto.decryptString(""), dialogKey);
        params.put(StringCrypto.decryptString(""), paramsCountryCode);
        CountrySettingsManager.getInstance(context).report(category, eventName, params);
    }

    private void reportEventWithParams(Context context, String eventName, Map<String, Object> params) {
        // A null or empty map sends nothing. A non-empty map is changed in place by adding the
        // dialog key, so callers must not reuse it expecting the original contents.
        if (params == null || params.isEmpty()) {
            return;
        }
        String category = StringCrypto.decryptString("");
        eventName = StringCrypto.decryptString("") + eventName;
        params.put(StringCrypto.decryptString(""), dialogKey);
        CountrySettingsManager.getInstance(context).report(category, eventName, params);
    }
}
