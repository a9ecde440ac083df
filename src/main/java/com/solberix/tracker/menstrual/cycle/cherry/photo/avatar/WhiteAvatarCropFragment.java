/*
 * Shows an ImageHolder's bitmap in an avatar picker view under a square crop frame and turns the
 * framed area into an encoded avatar string. newInstance sets the image and the confirmed flag on
 * fields before the fragment is shown, and onViewCreated sizes the frame with CropSizeHelper and
 * wires the app bar buttons. Saving calls logEvent, crops the image with AvatarBitmapUtil and
 * encodes it in an AsyncTask. The string then goes to the host's AvatarCropCallback, or a toast is
 * shown when the result is empty or no callback is set; going back calls the callback's onCancel.
 */
package com.solberix.tracker.menstrual.cycle.cherry.photo.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.drarivel.base.fragment.BaseFragment;
import com.drarivel.gbmx_community.ui.avatar.view.AvatarPickerImageView;
import com.drarivel.gbmx_community.ui.avatar.view.AvatarRectView;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.CommonAppBarLayout;

import app.download.ipc.StringCrypto;
import app.download.ipc.ToastAnimator;
import app.download.ipc.AvatarCropClickListener;
import app.download.ipc.AvatarCropClickListener2;
import app.download.ipc.AppHolder;
import app.download.ipc.ImageHolder;
import app.download.id.ipc.AvatarBitmapUtil;
import app.download.id.ipc.CropSizeHelper;
import app.download.ipc.ErrorReporter2;

public class WhiteAvatarCropFragment extends BaseFragment {
    private View rootView;
    private View loadingView;

    private CommonAppBarLayout appBar;
    private AvatarPickerImageView avatarImage;
    private FrameLayout cropContainer;
    private AvatarRectView cropRectView;


    /**
     * Held only in this field, set by newInstance, while the arguments bundle stays empty;
     * onViewCreated reads imageData.bitmap, so it must be set before the view is created.
     */
    private ImageHolder imageData;
    /**
     * Defaults to true through the one-argument newInstance; this class only stores and exposes
     * it.
     */
    private boolean confirmed = false;
    /**
     * Taken from the host context in onAttach when it implements the interface, and cleared in
     * onDetach.
     */
    private AvatarCropCallback callback;

    public static WhiteAvatarCropFragment newInstance(ImageHolder imageData) {
        return newInstance(imageData, true);
    }

    public static WhiteAvatarCropFragment newInstance(ImageHolder imageData, boolean confirmed) {
        Bundle args = new Bundle();

        WhiteAvatarCropFragment fragment = new WhiteAvatarCropFragment();
        fragment.setArguments(args);
        fragment.setImageData(imageData);
        fragment.setConfirmed(confirmed);
        return fragment;
    }
    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nz, null, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One side length from CropSizeHelper sizes both the square crop container and the crop
        // frame drawn inside it.
        int size = CropSizeHelper.getCropSize(getActivity());

        appBar = (CommonAppBarLayout) view.findViewById(R.id.g6);
        avatarImage = (AvatarPickerImageView) view.findViewById(R.id.a1v);
        loadingView = view.findViewById(R.id.ud);

        appBar.setButtonRight(R.string.c_, R.style.lq, new AvatarCropClickListener2(this));
        appBar.setTitleRes(R.string.bv);
        appBar.getToolbar().setNavigationOnClickListener(new AvatarCropClickListener(this));
        appBar.setButtonRightColor(R.color.go);

        cropContainer = (FrameLayout) view.findViewById(R.id.ur);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) cropContainer.getLayoutParams();
        lp.width = size;
        lp.height = size;
        lp.gravity = Gravity.CENTER;
        cropContainer.setLayoutParams(lp);

        RelativeLayout.LayoutParams childlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);
        cropRectView = new AvatarRectView(getActivity(), size);
        // Index 1 places the crop frame after the container's first child, so the container must
        // already hold one child from the layout.
        cropContainer.addView(cropRectView, 1, childlp);

        if ((imageData.bitmap != null)) {
            avatarImage.setImageBitmap(imageData.bitmap);
        }
    }

    public final void onSaveClick(View v) {
        saveAvatar();
    }

    public final void onBackClick(View v) {
        callback.onCancel();
    }


    private void saveAvatar() {
        AppHolder.getCache().logEvent(StringCrypto.decryptString(""), AppHolder.getCache().getDefaultParams());
        encodeAvatar();
    }

    private void encodeAvatar() {
        Bitmap bitmap = null;
        try {
            // Crops the picker's image inside the crop frame through AvatarBitmapUtil with the
            // argument 480; an exception is reported and leaves bitmap null.
            bitmap = AvatarBitmapUtil.cropBitmap(480, avatarImage, cropRectView);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        // Encoding runs on a background thread, with the loading view shown in onPreExecute, and
        // the result comes back on the main thread.
        new AsyncTask<Bitmap, Void, String>() {

            @Override
            protected String doInBackground(Bitmap... params) {
                return encodeBitmap(params);
            }

            @Override
            protected void onPostExecute(String avatar) {
                onEncoded(avatar);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            protected String encodeBitmap(Bitmap... params) {
                // An empty string is the failure value: it is returned when there is no bitmap
                // parameter, and onEncoded turns it into a toast.
                String avatar = "";
                if (params != null && params.length > 0) {
                    Bitmap bitmap = params[0];
                    avatar = AvatarBitmapUtil.encodeBitmap(bitmap);
                    // The cropped bitmap is recycled right after encoding and must not be used
                    // again.
                    bitmap.recycle();
                }
                return avatar;
            }

            protected void onEncoded(String avatar) {
                // Nothing is shown or delivered if the fragment is no longer active.
                if (!isActiveFragment()) return;
                // A non-empty avatar goes to the callback with the flag true; an empty one, or a
                // missing callback, shows the toast text R.string.bt instead.
                if (callback != null && !TextUtils.isEmpty(avatar)) {
                    callback.onAvatarEncoded(avatar, true);
                } else {
                    ToastAnimator.showToastRes(getActivity(), R.string.bt, false);
                }

            }
        }.execute(bitmap);
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public ImageHolder getImageData() {
        return imageData;
    }

    public void setImageData(ImageHolder imageData) {
        this.imageData = imageData;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AvatarCropCallback) {
            callback = (AvatarCropCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    public interface AvatarCropCallback {
        void onAvatarEncoded(String avatar, boolean attachment);
        void onCancel();
    }
}
