package app.download.ipc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.MediaStore;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the device's images in a dialog and hands the picked ones to the listener.
 */
public class PhotoPickerDialog {

    public interface OnPhotosPickedListener {
        void onPickedPhotos(List<Photo> photos);
    }

    private final Activity activity;
    private OnPhotosPickedListener listener;
    private AlertDialog dialog;

    public PhotoPickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOnPhotosPicked(OnPhotosPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final List<String> paths = new ArrayList<>();
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    paths.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
        final boolean[] checked = new boolean[paths.size()];
        dialog = new AlertDialog.Builder(activity)
                .setMultiChoiceItems(paths.toArray(new String[0]), checked,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which, boolean isChecked) {
                                checked[which] = isChecked;
                            }
                        })
                .setPositiveButton(R.string.p8_login_done, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        List<Photo> picked = new ArrayList<>();
                        for (int i = 0; i < paths.size(); i++) {
                            if (checked[i]) {
                                picked.add(new Photo(paths.get(i)));
                            }
                        }
                        if (listener != null && !picked.isEmpty()) {
                            listener.onPickedPhotos(picked);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
