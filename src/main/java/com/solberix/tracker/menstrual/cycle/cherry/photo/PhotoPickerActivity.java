package com.solberix.tracker.menstrual.cycle.cherry.photo;

import android.content.Intent;

import com.drarivel.gbmx_community.ui.photo.PhotoPickerAct;

import java.util.ArrayList;
import java.util.Collections;

import app.download.ipc.StringCrypto;

/**
 * The photo picker AppNavigator.openPhotoPickerForResult starts: the community's picker ({@link PhotoPickerAct}:
 * gallery, camera, preview and editor). The picture it saves is handed back, with result 1, as the list of paths
 * WhiteMultiPostAct and WhiteCommentAct read.
 */
public class PhotoPickerActivity extends PhotoPickerAct {

    @Override
    public void onPhotoSaved(String pic, boolean cropForService) {
        Intent data = new Intent();
        data.putStringArrayListExtra(StringCrypto.decryptString(""), new ArrayList<>(Collections.singletonList(pic)));
        setResult(RESULT_PHOTO, data);
        finish();
    }
}
