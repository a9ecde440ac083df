package com.solberix.tracker.menstrual.cycle.cherry.photo;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.StringCrypto;

/**
 * Picks up to the handed number of pictures from the device's images (AppNavigator.openPhotoPickerForResult);
 * ends with result 1 and the chosen paths (as WhiteMultiPostAct and WhiteCommentAct read them), or 0.
 */
public class PhotoPickerActivity extends BaseActivity {

    public static final int RESULT_PICKED = 1;
    private static final int DEFAULT_MAX = 9;

    protected ListView listView;
    protected final List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        listView.setChoiceMode(getMaxCount() == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        setContentView(listView);
        setResult(RESULT_CANCELED);
        setRightAction(getString(R.string.p8_login_done), null, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPicked(getCheckedPaths());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (getCheckedPaths().size() > getMaxCount()) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(PhotoPickerActivity.this, String.valueOf(getMaxCount()), Toast.LENGTH_SHORT).show();
                }
            }
        });
        loadImages();
    }

    /** How many pictures may be picked (the intent's extra, else 9). */
    protected int getMaxCount() {
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get(StringCrypto.decryptString(""));
        return extra instanceof Integer && (Integer) extra > 0 ? (Integer) extra : DEFAULT_MAX;
    }

    private void loadImages() {
        paths.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    paths.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
    }

    public ArrayList<String> getCheckedPaths() {
        ArrayList<String> checked = new ArrayList<>();
        SparseBooleanArray positions = listView.getCheckedItemPositions();
        for (int i = 0; positions != null && i < positions.size(); i++) {
            if (positions.valueAt(i) && positions.keyAt(i) < paths.size()) {
                checked.add(paths.get(positions.keyAt(i)));
            }
        }
        return checked;
    }

    /** Hands the chosen paths back. */
    protected void onPicked(ArrayList<String> picked) {
        Intent data = new Intent();
        data.putStringArrayListExtra(StringCrypto.decryptString(""), picked);
        setResult(picked.isEmpty() ? RESULT_CANCELED : RESULT_PICKED, data);
        finish();
    }
}
