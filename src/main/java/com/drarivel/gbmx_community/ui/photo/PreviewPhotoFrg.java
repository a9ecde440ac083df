/*
 * Shows one photo from a file path passed in the arguments, under a title bar with back and retake
 * buttons. newInstance stores the path in the argument Bundle; onCreate reads it back and only
 * logs when it is empty or the file is missing. onViewCreated loads the path into an ImageView
 * with Glide and wires the title buttons, which forward to the host Context when it implements
 * PreviewListener.
 */
package com.drarivel.gbmx_community.ui.photo;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarivel.gbmx_community.ui.base.BaseFragment;
import com.drarivel.gbmx_community.ui.base.view.TitleView;

import java.io.File;

import app.download.ipc.AppHolder;
import app.download.ipc.AppResources;
import app.download.ipc.LogUtils2;
import app.download.ipc.StringCrypto;

public class PreviewPhotoFrg extends BaseFragment implements View.OnClickListener {

    private TitleView titleView;
    private String photoPath;

    /**
     * The path travels in the argument Bundle, which the framework keeps when it recreates the
     * fragment; onCreate reads it back under the same key.
     */
    public static PreviewPhotoFrg newInstance(String photoPath) {
        PreviewPhotoFrg fragment = new PreviewPhotoFrg();
        Bundle args = new Bundle();
        args.putString(StringCrypto.decryptString(""), photoPath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            photoPath = args.getString(StringCrypto.decryptString(""));
        }

        // An empty or missing path is only logged; nothing returns early, so the view is still
        // built and Glide is still given that path.
        if (TextUtils.isEmpty(photoPath) || !new File(photoPath).exists()) {
            LogUtils2.verbose(StringCrypto.decryptString("") + photoPath);
        }
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        // The result of the super call is discarded; the layout inflated below is what gets
        // returned.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(AppResources.LayoutIds.c_preview_photo_fragment, container, false);
        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = (TitleView) view.findViewById(AppResources.IdIds.titleView);
        titleView.setLeftBtnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (callback != null) {
                    callback.onBack();
                }
            }
        });
        // The right button shows the retake label; pressing it logs an event, then asks the host
        // to retake.
        titleView.setRightBtnText(AppResources.StringIds.c_retake);
        titleView.setRightBtnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AppHolder.getCache().logEvent(StringCrypto.decryptString(""), AppHolder.getCache().getDefaultParams());
                if (callback != null) {
                    callback.onRetake();
                }
            }
        });

        ImageView photoPreview = (ImageView) view.findViewById(AppResources.IdIds.photo_preview);
        // Glide.with(this) ties the load to this fragment's lifecycle; fitCenter scales the image
        // to fit inside the view while keeping its aspect ratio.
        Glide.with(this).load(photoPath).fitCenter().into(photoPreview);
    }

    /**
     * Set in onAttach only when the host implements PreviewListener and cleared in onDetach; both
     * button handlers check for null, so presses without a listener do nothing.
     */
    PreviewListener callback;
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PreviewListener) {
            callback = (PreviewListener)context;
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override public void onClick(View view) {

    }

    /**
     * onBack is raised by the left title button, onRetake by the right one.
     */
    public interface PreviewListener {
        void onBack();
        void onRetake();
    }
}
