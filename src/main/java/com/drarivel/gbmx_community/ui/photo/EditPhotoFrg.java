/*
 * Shows a picked photo in a square frame with a watermark view laid over its bottom edge, and lets
 * the user choose a white, black or no watermark. When the user taps done, it renders the
 * watermark to a bitmap and saves the combined image off the main thread. newInstance sets the
 * photo and preview flag straight on the instance, while the optional photo info travels in the
 * arguments bundle and is read back in onCreate. onViewCreated sizes the views, builds the
 * watermark view and shows the photo. Clicks go through the click-tracking aspect into the static
 * handleClick methods, and results reach the hosting activity through EditCallback.
 */
package com.drarivel.gbmx_community.ui.photo;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarivel.gbmx_community.ui.base.BaseFragment;
import com.drarivel.gbmx_community.ui.base.view.BaseWaterMarkView;
import com.drarivel.gbmx_community.ui.base.view.TitleView;

import app.download.ipc.AppHolder;
import app.download.ipc.AppResources;
import app.download.ipc.AppSettings2;
import app.download.ipc.BitmapUtils2;
import app.download.ipc.ClickTrackAspect;
import app.download.ipc.DimensionUtils;
import app.download.ipc.EditPhotoClick;
import app.download.ipc.ImageHolder;
import app.download.ipc.ImageSaver;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.LogUtils2;
import app.download.ipc.Persistable;
import app.download.ipc.StringCrypto;
import app.download.ipc.ToastHelper;

public class EditPhotoFrg extends BaseFragment implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    private TitleView titleView;
    private ImageView originPicView;
    private BaseWaterMarkView waterMarkView;
    private View rootView;
    private FrameLayout combineLayout;
    /**
     * Set only through setPhoto and not stored in the arguments bundle, so it must be set before
     * onViewCreated reads it.
     */
    private ImageHolder photo;
    private LinearLayout backgroundLayout;
    /**
     * 0 means white, 1 means black, and any other value (2 from the none indicator) means no
     * watermark; saveWatermark reads it when saving.
     */
    private int selectedIndicator = 0;
    private View whiteIndicator;
    private View blackIndicator;
    private View noneIndicator;
    private TextView blackIndicatorText;
    private TextView whiteIndicatorText;
    private View whiteLineView;
    private View blackLineView;
    private View originLineView;
    private TextView removeIndicatorText;
    /**
     * Package access lets the title-bar listeners reach it. It is set in onAttach only when the
     * context implements EditCallback, and cleared in onDetach.
     */
    EditCallback callback;
    private String pendingText;
    /**
     * Picks between the two sizing branches in onViewCreated and is passed on to the crop-and-save
     * step.
     */
    private boolean previewMode = false;
    private Persistable photoInfo;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("EditPhotoFrg.java", EditPhotoFrg.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.drarivel.gbmx_community.ui.photo.EditPhotoFrg", "android.view.View", "", "", "void"), 228);
    }

    public interface EditCallback {
        void onPhotoSaved(String path, boolean cropForService);

        void onBackClicked();
    }

    public static EditPhotoFrg newInstance(ImageHolder photo) {
        // Delegates with no photo info and with preview mode off.
        return newInstance(photo, null, false, true);
    }

    public static EditPhotoFrg newInstance(ImageHolder photo, Persistable photoInfo, boolean previewMode, boolean showWater) {
        EditPhotoFrg frg = new EditPhotoFrg();
        Bundle args = new Bundle();
        // Only photoInfo goes into the arguments; the photo and preview flag are set on the
        // instance directly.
        if (photoInfo != null) {
            args.putSerializable(StringCrypto.decryptString(""), photoInfo);
        }
        frg.setArguments(args);
        frg.setPhoto(photo);
        frg.setPreviewMode(previewMode);
        return frg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Reads the photo info back under the key newInstance used. It stays null when none
            // was passed, which later selects the default watermark view.
            photoInfo = (Persistable) args.getSerializable(StringCrypto.decryptString(""));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, and kept in rootView so bindIndicatorViews can find the
        // indicator views.
        rootView = inflater.inflate(AppResources.LayoutIds.c_edit_photo_fragment, null, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = (TitleView) view.findViewById(AppResources.ViewIds.titleView);
        titleView.setLeftBtnClickListener(new EditPhotoFrg$1(this));
        titleView.setTitle(AppResources.StringIds.c_add_watermark);
        titleView.setRightBtnText(AppResources.StringIds.c_done);
        titleView.setRightBtnClickListener(new EditPhotoFrg$2(this));

        backgroundLayout = (LinearLayout) view.findViewById(AppResources.ViewIds.background_layout);
        originPicView = (ImageView) view.findViewById(AppResources.ViewIds.originPic);
        combineLayout = (FrameLayout) view.findViewById(AppResources.ViewIds.combineLayout);

        LinearLayout.LayoutParams finallp = null;
        FrameLayout.LayoutParams flp = null;
        int width = DimensionUtils.getScreenWidth(getActivity());
        // Forces the background to a square as wide as the screen.
        finallp = new LinearLayout.LayoutParams(width, width);
        backgroundLayout.setLayoutParams(finallp);
        if (photo != null) {
            int imageWidth = photo.bitmap.getWidth();
            int imageHeight = photo.bitmap.getHeight();
            if (!previewMode) {
                int angle = photo.index;
                // In edit mode the short side is scaled to the square's width and the long side
                // overflows. For example, with width 1080 and a 4000x3000 image the view is
                // 1440x1080; for angle 90 or 180 the left margin is 1080-1440 = -360, which aligns
                // the image's right edge with the square.
                if (imageWidth >= imageHeight) {
                    flp = new FrameLayout.LayoutParams(width * imageWidth / imageHeight, width);
                    if (angle == 90 || angle == 180) {
                        flp.leftMargin = width - width * imageWidth / imageHeight;
                    }
                    originPicView.setLayoutParams(flp);
                } else {
                    // Portrait case: a 3000x4000 image becomes 1080x1440, and for angle 90 or 180
                    // the top margin of -360 aligns its bottom edge.
                    flp = new FrameLayout.LayoutParams(width, width * imageHeight / imageWidth);
                    if (angle == 90 || angle == 180) {
                        flp.topMargin = width - width * imageHeight / imageWidth;
                    }
                    originPicView.setLayoutParams(flp);
                }

            } else {
                // Preview mode fits the whole image inside the square instead. A 4000x3000 image
                // makes the combined layout 1080x810, and a 3000x4000 image makes it 810x1080, so
                // the watermark sits on the image's own bottom edge.
                if (imageWidth >= imageHeight) {
                    finallp = new LinearLayout.LayoutParams(width, width * imageHeight / imageWidth);
                } else {
                    finallp = new LinearLayout.LayoutParams(width * imageWidth / imageHeight, width);
                }
                combineLayout.setLayoutParams(finallp);
                backgroundLayout.setBackgroundColor(getResources().getColor(AppResources.ColorRes2.c_album_preview_background));
            }
        }

        if (photoInfo == null) {
            // With no photo info the provider builds a default watermark view; otherwise it builds
            // one from that info.
            waterMarkView = AppSettings2.getInstance().getProvider().createWaterMarkView(getActivity());
        } else {
            waterMarkView = AppSettings2.getInstance().getProvider().createWaterMarkView(getActivity(), photoInfo);
        }
        // The watermark is full width, wraps its height, and is pinned to the bottom of the
        // combined layout, overlaying the photo.
        flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        flp.gravity = Gravity.BOTTOM;
        combineLayout.addView(waterMarkView, flp);
        bindIndicatorViews(rootView);
        refreshPreview();
    }

    /**
     * This fragment is the click listener for all three indicator rows; the texts and underlines
     * found here are what selectIndicator toggles.
     */
    private void bindIndicatorViews(View view) {

        whiteIndicator = view.findViewById(AppResources.ViewIds.ll_indicator_white);
        whiteIndicator.setOnClickListener(this);
        blackIndicator = view.findViewById(AppResources.ViewIds.ll_indicator_black);
        blackIndicator.setOnClickListener(this);
        noneIndicator = view.findViewById(AppResources.ViewIds.indicator_none);
        noneIndicator.setOnClickListener(this);

        whiteIndicatorText = (TextView) view.findViewById(AppResources.ViewIds.tv_indicator_white);
        blackIndicatorText = (TextView) view.findViewById(AppResources.ViewIds.tv_indicator_black);
        removeIndicatorText = (TextView) view.findViewById(AppResources.ViewIds.tv_indicator_remove);

        whiteLineView = view.findViewById(AppResources.ViewIds.line_indicator_white);
        blackLineView = view.findViewById(AppResources.ViewIds.line_indicator_black);
        originLineView = view.findViewById(AppResources.ViewIds.line_indicator_origin);

    }


    private void refreshPreview() {
        LogUtils2.verbose(StringCrypto.decryptString("") + photo);
        // A null photo shows a toast and leaves the image view empty rather than failing on
        // photo.bitmap.
        if (photo == null) {
            ToastHelper.getInstance().show(AppHolder.getApplication(), StringCrypto.decryptString("") + photo);
            return;
        }
        originPicView.setImageBitmap(photo.bitmap);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override

    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement EditCallback leaves callback null.
        if (context instanceof EditCallback) {
            callback = (EditCallback) context;
        }
    }

    @Override

    public void onDetach() {
        super.onDetach();

        callback = null;

    }

    // The click is dispatched through the click aspect, which ends in handleClick
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickTrackAspect.aspectOf().onClick(
                new EditPhotoClick(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches the clicked view by identity to an indicator index (white 0, black 1, none 2) and
     * ignores any other view.
     */
    public static final void handleClick(EditPhotoFrg editPhotoFrg, View v, JoinPoint joinPoint) {
        if (v == editPhotoFrg.whiteIndicator) {
            editPhotoFrg.selectIndicator(0);
        } else if (v == editPhotoFrg.blackIndicator) {
            editPhotoFrg.selectIndicator(1);
        } else if (v == editPhotoFrg.noneIndicator) {
            editPhotoFrg.selectIndicator(2);
        }
    }

    /**
     * Stores the choice for saveWatermark, then shows the watermark in colour type 0 or 1, or
     * hides it for any other index. It marks only the matching text as selected and shows only the
     * matching underline; the others become INVISIBLE rather than GONE, so they keep their space.
     * An index other than 0, 1 or 2 hides the watermark and selects nothing.
     */
    private void selectIndicator(int index) {
        selectedIndicator = index;


        switch (index) {

            case 0:
                waterMarkView.setVisibility(View.VISIBLE);
                waterMarkView.setColorType(0);
                break;

            case 1:
                waterMarkView.setVisibility(View.VISIBLE);
                waterMarkView.setColorType(1);
                break;

            default:
                waterMarkView.setVisibility(View.GONE);
                break;
        }
        whiteIndicatorText.setSelected(index == 0);
        blackIndicatorText.setSelected(index == 1);
        removeIndicatorText.setSelected(index == 2);

        whiteLineView.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        blackLineView.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        originLineView.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);

    }

    final void saveWatermark() {
        // Stores one cache entry unconditionally, then one more chosen by selectedIndicator,
        // before the image is saved.
        AppHolder.getCache().put(StringCrypto.decryptString(""), AppHolder.getCache().get());
        if (selectedIndicator == 0) {
            AppHolder.getCache().put(StringCrypto.decryptString(""), AppHolder.getCache().get());
        } else if (selectedIndicator == 1) {
            AppHolder.getCache().put(StringCrypto.decryptString(""), AppHolder.getCache().get());
        } else {
            AppHolder.getCache().put(StringCrypto.decryptString(""), AppHolder.getCache().get());
        }
        saveImage();
    }

    private void saveImage() {
        // The watermark view is captured here on the main thread, before the background task
        // starts.
        final Bitmap watermarkBitmap = ImageSaver.captureView(waterMarkView);
        new AsyncTask<Bitmap, Object, String>() {

            @Override
            protected String doInBackground(Bitmap... params) {
                return processBitmap(params);
            }

            @Override
            protected void onPostExecute(String s) {
                handleResult(s);
            }

            @Override

            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            // Returns an empty path when no bitmap is passed. Otherwise it crops and saves the
            // photo with the captured watermark, then recycles the passed bitmap, which is that
            // same watermark bitmap, so it must not be drawn afterwards.
            protected String processBitmap(Bitmap... params) {
                String imagePath = "";
                if (params != null && params.length > 0) {
                    Bitmap result = params[0];

                    imagePath = BitmapUtils2.cropAndSaveBitmap(photo, watermarkBitmap, previewMode);
                    result.recycle();
                }

                return imagePath;
            }


            // An empty path means the save failed and shows a toast; otherwise the path goes to
            // the host with cropForService set to false. The loading indicator is hidden either
            // way.
            protected void handleResult(String pic) {
                if (TextUtils.isEmpty(pic)) {
                    Toast.makeText(getActivity(), getActivity().getResources()
                            .getString(AppResources.StringIds.c_common_loading_failed_check_network_try_later), Toast.LENGTH_SHORT).show();
                } else {
                    callback.onPhotoSaved(pic, false);
                }
                hideLoading();
            }

        }.execute(watermarkBitmap);

    }

    /**
     * Must be called before onViewCreated, which reads photo to size and fill the image view.
     */
    public void setPhoto(ImageHolder photo) {
        this.photo = photo;
    }

    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }



}
