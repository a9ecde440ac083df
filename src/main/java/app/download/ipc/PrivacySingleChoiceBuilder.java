/*
 * Builds a themed dialog that shows a single-choice list. setChoiceItems binds the adapter, checks
 * the initial row and installs a listener that passes each clicked position, together with this
 * builder's dialog, to the caller's OnClickListener.
 */
package app.download.ipc;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PrivacySingleChoiceBuilder extends BaseDialogBuilder {
    private ListView listView;

    @Override
    public AlertDialog.Builder setSingleChoiceItems(ListAdapter listAdapter, int i,
            DialogInterface.OnClickListener onClickListener) {
        // Overrides AlertDialog.Builder's version so the items go into this builder's own
        // ListView; it returns this builder.
        return setChoiceItems(listAdapter, i, onClickListener);
    }

    public PrivacySingleChoiceBuilder(Context context, String dialogKey) {
        super(context, R.style.Theme_Privacy_Detail_Dialog, dialogKey);
    }

    @Override
    protected void initViews() {
        // Supplies the contentView and the listView that setChoiceItems relies on.
        contentView = inflater.inflate(R.layout.privacy_regions_dialog_layout, null);
        listView = (ListView) contentView.findViewById(R.id.privacy_region_listview);
    }

    public PrivacySingleChoiceBuilder setChoiceItems(ListAdapter listAdapter, int index,
            final DialogInterface.OnClickListener listener) {
        listView.setAdapter(listAdapter);
        // Single-choice mode keeps exactly one row checked, so a click moves the check from the
        // initial row to the clicked one.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setItemChecked(index, true);
        // Click tracking is wrapped inside the listener class, so the caller's listener is passed
        // in unchanged.
        listView.setOnItemClickListener(new PrivacySingleChoiceBuilder$1(this, listener));
        return this;
    }

    @Override
    public void setupContent() {
    }

}
