/*
 * Hosts two child screens, camera capture and gallery picking, in one container and swaps between
 * them from a two-item tab bar. onViewCreated labels and wires both tabs, then shows the gallery
 * through initTab. Later tab clicks go through switchTab, which adds each child the first time it
 * is needed and afterwards only hides or shows it, so a child once created is kept for reuse.
 * Results and cancels from either child are relayed to the host Context when it implements
 * PhotoSelectionListener, with a flag saying whether the image came from the gallery. currentTab
 * is shared state read by switchTab, pauseCamera and resumeCamera.
 */
package com.drarivel.gbmx_community.ui.photo;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarivel.gbmx_community.ui.base.BaseFragment;
import com.drarivel.gbmx_community.ui.base.view.TabBarItemView;

import com.solberix.tracker.menstrual.cycle.cherry.photo.SelectLibPictureFragment;
import com.solberix.tracker.menstrual.cycle.cherry.photo.TakePhotoFragment;

import java.util.ArrayList;

import app.download.ipc.AppHolder;
import app.download.ipc.AppResources;
import app.download.ipc.ImageHolder;
import app.download.ipc.TakePhotoListener;
import app.download.ipc.StringCrypto;

public class PhotoPickerFrg extends BaseFragment implements View.OnClickListener {
    private static final int TAB_CAMERA = 0;
    private static final int TAB_GALLERY = 1;

    private View rootView;
    private TabBarItemView cameraTab;
    private TabBarItemView galleryTab;
    private TakePhotoFragment takePhotoFrag;
    private SelectLibPictureFragment selectLibFrag;
    /**
     * -1 means no tab has been shown yet; initTab replaces it with a real index, and switchTab's
     * early return relies on it matching the visible tab.
     */
    private int currentTab = -1;
    private PhotoSelectionListener listener;

    /**
     * Implemented by the host Context; isFromGallery is false for images from the camera child and
     * true for images from the gallery child.
     */
    public interface PhotoSelectionListener {
        void onPhotoSelected(ImageHolder imgeHolder, boolean isFromGallery);
        void onCancel();
    }

    public static PhotoPickerFrg newInstance() {
        PhotoPickerFrg fragment = new PhotoPickerFrg();
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.LayoutIds.c_photo_picker_fragment, container, false);
        return rootView;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cameraTab = (TabBarItemView) view.findViewById(AppResources.IdIds.tabbar_camera);
        cameraTab.setLabelText(getText(AppResources.StringIds.c_tab_camera).toString());
        cameraTab.setOnClickListener(this);

        galleryTab = (TabBarItemView) view.findViewById(AppResources.IdIds.tabbar_gallery);
        galleryTab.setLabelText(getText(AppResources.StringIds.c_tab_gallery).toString());
        galleryTab.setOnClickListener(this);

        initTab(TAB_GALLERY);
    }

    @Override public void onStart() {
        super.onStart();
    }

    /**
     * The listener comes only from the Context; if the host does not implement the interface,
     * every relay below sees null and drops the event.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PhotoSelectionListener) {
            this.listener = (PhotoSelectionListener) context;
        }
    }

    /**
     * Clearing the reference stops child callbacks that arrive after detach from reaching the old
     * host.
     */
    @Override public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Adapts camera child events: back becomes onCancel, a captured image becomes onPhotoSelected
     * with isFromGallery false, and id-list changes and refreshes are ignored.
     */
    private TakePhotoListener takePhotoListener = new TakePhotoListener() {
        @Override public void onBack() {
            if (listener != null) {
                listener.onCancel();
            }
        }

        @Override public void onItemSelected(ImageHolder imageHolder) {
            if (listener != null) {
                listener.onPhotoSelected(imageHolder, false);
            }
        }

        @Override public void onIdsChanged(ArrayList<String> ids) {
        }

        @Override public void onRefresh() {
        }
    };

    /**
     * Adapts gallery child events the same way, passing isFromGallery true.
     */
    private SelectLibPictureFragment.LibPictureListener libPictureListener = new SelectLibPictureFragment.LibPictureListener() {
        @Override public void onCancel() {
            if (listener != null) {
                listener.onCancel();
            }
        }

        @Override public void onPhotoSelected(ImageHolder imgeHolder) {
            if (listener != null) {
                listener.onPhotoSelected(imgeHolder, true);
            }
        }
    };

    /**
     * Each tab click logs an event through AppHolder's cache before switching; clicking the
     * already selected tab still logs, but switchTab then returns at once.
     */
    @Override public void onClick(View view) {
        if (view == cameraTab) {
            AppHolder.getCache().logEvent(StringCrypto.decryptString(""), AppHolder.getCache().getDefaultParams());
            switchTab(TAB_CAMERA);
        }
        else if (view == galleryTab) {
            AppHolder.getCache().logEvent(StringCrypto.decryptString(""), AppHolder.getCache().getDefaultParams());
            switchTab(TAB_GALLERY);
        }

    }

    /**
     * Acts only while the camera tab is current, and by then initTab or switchTab has already
     * created takePhotoFrag.
     */
    public void pauseCamera() {
        if (currentTab == TAB_CAMERA) {
            takePhotoFrag.stopCamera();
        }
    }

    public void resumeCamera() {
        if (currentTab == TAB_CAMERA) {
            takePhotoFrag.startCamera();
        }
    }

    /**
     * Called once for the first tab: only the matching child is created and added, so the other
     * one stays null until switchTab needs it. Any index other than TAB_CAMERA takes the gallery
     * branch.
     */
    private void initTab(int index) {
        if (index == TAB_CAMERA) {
            takePhotoFrag = TakePhotoFragment.newInstance();
            takePhotoFrag.setPhotoListener(takePhotoListener);
            getFragmentManager().beginTransaction().
                add(AppResources.IdIds.fl_frag_takepictureauto_container, takePhotoFrag)
                .commit();
            cameraTab.setSelected(true);
            galleryTab.setSelected(false);
        }
        else {
            selectLibFrag = SelectLibPictureFragment.newInstance();
            selectLibFrag.setListener(libPictureListener);
            getFragmentManager().beginTransaction().
                add(AppResources.IdIds.fl_frag_takepictureauto_container, selectLibFrag)
                .commit();

            cameraTab.setSelected(false);
            galleryTab.setSelected(true);
        }
        currentTab = index;
    }

    /**
     * Example from the gallery start: clicking camera creates and adds the camera child; clicking
     * gallery hides it, shows the already added gallery child and stops the camera; clicking
     * camera again shows the kept child and restarts its camera.
     */
    private void switchTab(int index) {
        if (currentTab == index) {
            return;
        }
        if (index == TAB_CAMERA) {
            // The transaction runs only when leaving the other tab; if currentTab were still -1,
            // only the tab highlight would change.
            if (currentTab == TAB_GALLERY) {
                if (takePhotoFrag == null) {
                    takePhotoFrag = TakePhotoFragment.newInstance();
                    takePhotoFrag.setPhotoListener(takePhotoListener);
                }

                // startCamera is called here only when re-showing an already added child; on the
                // first add this method does not call it.
                if (takePhotoFrag.isAdded()) {
                    getFragmentManager().beginTransaction().hide(selectLibFrag).show(takePhotoFrag).commit();
                    takePhotoFrag.startCamera();
                }
                else {
                    getFragmentManager().beginTransaction().
                        hide(selectLibFrag).
                        add(AppResources.IdIds.fl_frag_takepictureauto_container, takePhotoFrag)
                        .commit();
                }
            }
            cameraTab.setSelected(true);
            galleryTab.setSelected(false);
        }
        else {
            if (currentTab == TAB_CAMERA) {
                if (selectLibFrag == null) {
                    selectLibFrag = SelectLibPictureFragment.newInstance();
                    selectLibFrag.setListener(libPictureListener);
                }

                // Re-showing keeps the gallery child's existing state instead of building a new
                // one.
                if (selectLibFrag.isAdded()) {
                    getFragmentManager().beginTransaction().hide(takePhotoFrag).show(selectLibFrag).commit();
                }
                else {
                    getFragmentManager().beginTransaction().
                        hide(takePhotoFrag).
                        add(AppResources.IdIds.fl_frag_takepictureauto_container, selectLibFrag)
                        .commit();
                }
                // The camera is stopped on every switch to the gallery, whether the gallery child
                // was just added or re-shown.
                takePhotoFrag.stopCamera();
            }
            cameraTab.setSelected(false);
            galleryTab.setSelected(true);
        }
        // Updated last so pauseCamera and resumeCamera follow the tab that is now visible.
        currentTab = index;
    }


}
