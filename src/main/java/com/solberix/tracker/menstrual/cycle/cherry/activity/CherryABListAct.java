/*
 * Lists every CategoryItem from JsonConfigLoader and lets each one be set to one option of a radio
 * group. The choice is saved in AppPrefs under the item's key. Each row has count + 2 buttons with
 * ids 0 to count + 1. Ids 0..count are stored as they are, and the last button stores NO_SELECTION
 * (-1). Binding reads the stored value back to check the matching button, and the row's listener
 * is attached only after the buttons are rebuilt.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.AbGroupCheckListener;
import app.download.ipc.AppPrefs;
import app.download.ipc.CategoryItem;
import app.download.ipc.JsonConfigLoader;
import app.download.ipc.StringCrypto;

public class CherryABListAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a8);
        List<CategoryItem> items = JsonConfigLoader.getInstance().getAll();
        RecyclerView recyclerView = findViewById(R.id.a2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CherryListAdapter(items));
    }

    public class CherryListAdapter extends RecyclerView.Adapter<CherryListAdapter.ItemHolder> {

        /**
         * Starts empty and is filled only by the constructor. getItemCount reads its size.
         */
        private List<CategoryItem> models = new ArrayList<CategoryItem>();

        class ItemHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            RadioGroup optionGroup;

            ItemHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.ni);
                optionGroup = itemView.findViewById(R.id.z3);
            }
        }

        @NonNull
        public CherryABListAct.CherryListAdapter.ItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.h1, parent, false);
            return new CherryABListAct.CherryListAdapter.ItemHolder(view);
        }

        public void bindHolder(@NonNull ItemHolder holder, int position) {
            final String endTag = models.get(position).getKey();
            final int count = models.get(position).getCount();
            holder.nameView.setText(models.get(position).getName());
            // The stored value decides which button is checked: 0 checks the first, 1..count the
            // matching middle one, and -1 the last. Any other value leaves no button checked.
            int checkedIndex = AppPrefs.getIntValue(endTag);
            // A recycled holder may still carry the previous row's listener. Removing it first
            // stops clearCheck and the rebuild from writing into that row's preference.
            holder.optionGroup.setOnCheckedChangeListener(null);
            holder.optionGroup.clearCheck();
            holder.optionGroup.removeAllViews();

            // 1. 添加第一个选项
            RadioButton firstButton = (RadioButton) LayoutInflater.from(CherryABListAct.this).inflate(R.layout.h2, null, false);
            // Button ids double as the saved values, so they must stay 0, then 1..count, then
            // count + 1.
            firstButton.setId(0);
            firstButton.setText(StringCrypto.decryptString(""));
            holder.optionGroup.addView(firstButton);
            if (checkedIndex == 0) {
                firstButton.setChecked(true);
            }

            // 2. 添加中间选项
            for (int i = 0; i < count; i++) {
                final RadioButton button = (RadioButton) LayoutInflater.from(CherryABListAct.this).inflate(R.layout.h2, null, false);
                button.setId(i + 1);
                // The label suffix equals the button's id.
                button.setText(StringCrypto.decryptString("") + (i + 1));
                holder.optionGroup.addView(button);

                if (checkedIndex == (i + 1)) {
                    button.setChecked(true);
                }
            }

            // 3. 添加最后一个选项
            RadioButton lastButton = (RadioButton) LayoutInflater.from(CherryABListAct.this).inflate(R.layout.h2, null, false);
            // For count = 3 this button gets id 4. onRadioChecked sees 4 > 3 and saves -1, and a
            // saved -1 checks this button on the next bind.
            lastButton.setId(count + 1);
            lastButton.setText(StringCrypto.decryptString(""));
            holder.optionGroup.addView(lastButton);
            if (checkedIndex == NO_SELECTION) {
                lastButton.setChecked(true);
            }
            // The listener gets the same count and key that onRadioChecked takes.
            holder.optionGroup.setOnCheckedChangeListener(new AbGroupCheckListener(this, count, endTag));
        }

        private static final int NO_SELECTION = -1;

        /**
         * Maps a checked id back to a stored value. For count = 2, ids 0, 1 and 2 are saved as
         * they are, and id 3 saves -1.
         */
        public final void onRadioChecked(int count, String endTag, RadioGroup group, int checkedId) {
            if (checkedId <= count) {
                AppPrefs.setIntValue(endTag, checkedId);
            } else {
                AppPrefs.setIntValue(endTag, NO_SELECTION);
            }
        }

        CherryListAdapter(List<CategoryItem> initModels) {
            // Null or empty input leaves the list empty, which gives zero rows. Otherwise the
            // elements are copied into the adapter's own list.
            if (initModels != null && !initModels.isEmpty()) {
                models.clear();
                models.addAll(initModels);
            }
        }

        @NonNull
        @Override
        public CherryListAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull CherryListAdapter.ItemHolder holder, int position) {
            bindHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return models.size();
        }
    }
}
