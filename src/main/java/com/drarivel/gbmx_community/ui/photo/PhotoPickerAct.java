/*
 * Hosts photo picking and watermark editing in one container. The picker fragment is added on
 * create; a selected photo pauses its camera and adds the editor fragment on top. Back, or the
 * editor's back button, removes the editor and resumes the camera. pageState records which
 * fragment is showing, so the system back key leaves the editor before it leaves the activity. A
 * saved photo either returns its path as the activity result or, when the preview extra is set, is
 * handed to the provider to add the watermark before finishing.
 */
package com.drarivel.gbmx_community.ui.photo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import app.download.ipc.AppResources;
import app.download.ipc.AppSettings2;
import app.download.ipc.ClickTrackAspect;
import app.download.ipc.ImageHolder;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.Persistable;
import app.download.ipc.PhotoPickerActClick;
import app.download.ipc.StatusBarUtils;
import app.download.ipc.StringCrypto;

public class PhotoPickerAct extends AppCompatActivity implements View.OnClickListener, EditPhotoFrg.EditCallback, PhotoPickerFrg.PhotoSelectionListener {

    PhotoPickerFrg pickerFragment;

    EditPhotoFrg editFragment;
    private static final int MODE_EDIT = 0;
    private static final int MODE_NONE = 2;
    private static final int MODE_PICK = 1;
    /**
     * Set to MODE_PICK when the picker is added or the editor removed, and to MODE_EDIT when the
     * editor is added; onBackPressed reads it.
     */
    private int pageState;

    private static JoinPoint.StaticPart onClickStaticPart = null;

    public static final String EXTRA_PREVIEW;

    private Persistable photoInfo;
    private boolean finishOnSave = false;
    private boolean showWatermark = false;
    /**
     * True only between onResume and onPause, so showEditor can choose between a normal commit and
     * one that allows state loss.
     */
    private boolean isResumed;
    /**
     * Result code sent with the saved image path; its value 1 equals RESULT_FIRST_USER.
     */
    public static final int RESULT_PHOTO = 1;

    static {
        initJoinPoints();
        // When a caller sets this boolean extra to true, onPhotoSaved adds the watermark through
        // the provider instead of returning the path.
        EXTRA_PREVIEW = StringCrypto.decryptString("");
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PhotoPickerAct.java", PhotoPickerAct.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.drarivel.gbmx_community.ui.photo.PhotoPickerAct", "android.view.View", "", "", "void"), 128);
    }

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutIds.c_photo_picker_activity);

        StatusBarUtils.setStatusBarTransparent(PhotoPickerAct.this, findViewById(AppResources.ViewIds.fake_status_bar));


        if (getIntent() != null) {
            // Missing extras leave the photo info null and both flags false.
            photoInfo = (Persistable) getIntent().getSerializableExtra(StringCrypto.decryptString(""));
            finishOnSave = getIntent().getBooleanExtra(EXTRA_PREVIEW, false);
            showWatermark = getIntent().getBooleanExtra(StringCrypto.decryptString(""), false);
        }

        addPickerFragment();
    }

    @Override

    protected void onResume() {
        super.onResume();

        isResumed = true;
    }

    @Override

    protected void onPause() {
        super.onPause();

        isResumed = false;
    }

    private void addPickerFragment() {
        pickerFragment = PhotoPickerFrg.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(AppResources.ViewIds.fl_main_container, pickerFragment).commit();

        pageState = MODE_PICK;
    }

    /**
     * The camera is paused only if the picker is attached. A selection while an editor exists does
     * nothing, so at most one editor is added. A plain commit after the state is saved throws
     * IllegalStateException, so when the activity is not resumed the transaction allows state
     * loss.
     */
    private void showEditor(ImageHolder photo, boolean previewMode) {
        if (pickerFragment != null && pickerFragment.isAdded()) {
            pickerFragment.pauseCamera();
        }

        if (editFragment == null) {
            editFragment = EditPhotoFrg.newInstance(photo, photoInfo, previewMode, showWatermark);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .add(AppResources.ViewIds.fl_main_container, editFragment);
            if (isResumed) {
                transaction.commit();
            } else {
                transaction.commitAllowingStateLoss();
            }


            pageState = MODE_EDIT;
        }
    }

    /**
     * Removing the editor and clearing the field lets the next selection add a fresh one. With no
     * editor present, this only resumes the camera, and only if the picker is attached.
     */
    private void showPicker() {
        if (editFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(editFragment).commit();
            editFragment = null;

            pageState = MODE_PICK;
        }
        if (pickerFragment != null && pickerFragment.isAdded()) {
            pickerFragment.resumeCamera();
        }
    }

    @Override

    public void onBackPressed() {
        if (pageState == MODE_EDIT) {
            showPicker();
        } else {
            super.onBackPressed();
        }
    }

    // The click is dispatched through the click aspect, which ends in handleClick
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickTrackAspect.aspectOf().onClick(
                new PhotoPickerActClick(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    public static final void handleClick(PhotoPickerAct photoPickerAct, View v, JoinPoint joinPoint) {
    }

    @Override

    public void onCancel() {
        finish();
    }

    @Override

    public void onPhotoSelected(ImageHolder photo, boolean previewMode) {
        showEditor(photo, previewMode);
    }

    @Override

    public void onPhotoSaved(String pic, boolean cropForService) {
        if (cropForService) {
            Intent data = new Intent();
            data.putExtra(StringCrypto.decryptString(""), pic);
            setResult(RESULT_PHOTO, data);
            finish();
        } else {
            if (finishOnSave) {
                AppSettings2.getInstance().getProvider().addWaterMark(this, pic, photoInfo);
                finish();
            } else {
                Intent data = new Intent();
                data.putExtra(StringCrypto.decryptString(""), pic);
                setResult(RESULT_PHOTO, data);
                finish();
            }
        }
    }

    @Override

    public void onBackClicked() {
        showPicker();
    }

    @Override

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Returns early on null arrays. Otherwise the activity finishes only when the first
        // requested permission matches the checked one and was denied.
        if (permissions == null || grantResults == null) {
            return;
        }
        if (permissions.length > 0 && permissions[0] != null && TextUtils.equals(permissions[0], StringCrypto.decryptString("")) &&
                grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            finish();
        }
    }
}
