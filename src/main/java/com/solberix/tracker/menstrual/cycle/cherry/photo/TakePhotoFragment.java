/*
 * Runs a picture-taking screen: a CameraView preview whose height equals the screen width, plus
 * back, flash, camera-switch and shutter buttons. Button clicks go through onClick, which hands
 * them to a click-tracking aspect, while onClickBody holds the actual handling. A shutter press
 * shows the loading view, sets capturing and asks the camera for a picture. The camera listener
 * then starts a JpegProcessTask, which decodes the JPEG, keeps a square of screen-width side and
 * tags it with the rotation last seen by the orientation listener. Back on the main thread the
 * task clears the loading state and passes the result to the TakePhotoListener; the preview itself
 * is started in onResume, stopped in onPause and destroyed in onDestroyView.
 */
package com.solberix.tracker.menstrual.cycle.cherry.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drarivel.base.fragment.BaseFragment;
import com.drarivel.gbmx_community.func.cameraview.CameraView;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.StringCrypto;
import app.download.ipc.TakePhotoClickTask;
import app.download.ipc.TakePhotoListener;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import app.download.ipc.DisplayUtil;
import app.download.ipc.AppHolder;
import app.download.id.ipc.WhiteBalance;
import app.download.id.ipc.SessionType;
import app.download.id.ipc.BitmapDecoder;
import app.download.id.ipc.GestureAction;
import app.download.id.ipc.CameraListener;
import app.download.id.ipc.Hdr;
import app.download.id.ipc.Facing;
import app.download.id.ipc.Flash;
import app.download.id.ipc.Grid;
import app.download.ipc.GestureType;
import app.download.ipc.ImageHolder;
import app.download.id.ipc.Audio;
import app.download.ipc.ClickTrackAspect;

public class TakePhotoFragment extends BaseFragment implements View.OnClickListener {
    // static join point describing onClick, used by the click aspect
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }

    private View rootView;
    private CameraView cameraView;
    private View touchBlocker;
    private View loadingView;
    private ImageView backButton;
    private ImageView flashButton;
    private ImageView switchCameraButton;
    private ImageView shutterButton;

    private OrientationEventListener orientationListener;
    /**
     * Last device rotation in degrees (0, 90, 180 or 270), written by the orientation listener and
     * read by JpegProcessTask on a worker thread when the picture is processed, not when the
     * shutter is pressed.
     */
    private int rotation;

    /**
     * Only the most recent processing task is kept; a new picture cancels an unfinished earlier
     * one.
     */
    private JpegProcessTask processTask;
    /**
     * Icons indexed by applyFlashMode: 0 for AUTO, 1 for OFF, 2 for any other mode.
     */
    private static final int[] flashIcons = new int[] {
        R.drawable.qd,
        R.drawable.qe,
        R.drawable.qf
    };
    /**
     * Blocks repeated shutter presses: it is set before capturePicture and cleared only in
     * deliverResult.
     */
    private boolean capturing = false;
    private TakePhotoListener photoListener;

    /**
     * Builds the static description of onClick's signature once per class load; onClick pairs it
     * with each click's target and view to make a join point.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("TakePhotoFragment.java", TakePhotoFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.photo.TakePhotoFragment",
                        "android.view.View", "v", "", "void"), 238);
    }

    public static TakePhotoFragment newInstance() {
        return new TakePhotoFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This AppCompat switch for loading vector drawables from resources is global, so it
        // affects the whole process, not just this fragment.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.g1, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadingView = view.findViewById(R.id.ud);

        backButton = (ImageView) view.findViewById(R.id.rf);
        backButton.setOnClickListener(this);

        flashButton = (ImageView) view.findViewById(R.id.or);
        flashButton.setOnClickListener(this);

        switchCameraButton = (ImageView) view.findViewById(R.id.r_);
        switchCameraButton.setOnClickListener(this);

        shutterButton = (ImageView) view.findViewById(R.id.rc);
        shutterButton.setOnClickListener(this);

        touchBlocker = view.findViewById(R.id.uq);
        // Returning true consumes every touch that reaches this view, so nothing beneath it sees
        // those events.
        touchBlocker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        cameraView = (CameraView) view.findViewById(R.id.f2);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) cameraView.getLayoutParams();
        // The preview height equals the screen width, the same side length processImage uses for
        // its square crop.
        lp.height = DisplayUtil.getScreenWidth(getContext());
        cameraView.setLayoutParams(lp);

        orientationListener = new OrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Buckets the raw 0 to 359 degree reading into quarter turns centred on each axis.
                // For example, 100 falls in 45..134 and gives 90, 330 wraps to 0, and
                // ORIENTATION_UNKNOWN also gives 0.
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    rotation = 0;

                } else if (orientation >= 315 || orientation < 45) {
                    rotation = 0;

                } else if (orientation >= 45 && orientation < 135) {
                    rotation = 90;

                } else if (orientation >= 135 && orientation < 225) {
                    rotation = 180;

                } else if (orientation >= 225 && orientation < 315) {
                    rotation = 270;

                }

            }
        };

        cameraView.addCameraListener(new CameraListener() {

            @Override
            public void onPictureTaken(byte[] jpeg) {
                super.onPictureTaken(jpeg);

                // A previous task that is still running is cancelled with interruption, so only
                // the newest picture is delivered.
                if (processTask != null && !processTask.isCancelled()) {
                    processTask.cancel(true);
                }
                processTask = new JpegProcessTask(jpeg);
                // THREAD_POOL_EXECUTOR lets the task run in parallel instead of queuing behind
                // AsyncTask's default serial executor.
                processTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        configureCamera();
        orientationListener.enable();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview runs only while the fragment is resumed; onPause stops it and onDestroyView
        // releases it.
        startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCamera();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cameraView.destroy();
    }

    /**
     * Both helpers check isStarted first, so repeated start or stop calls do nothing.
     */
    public void startCamera() {
        if (cameraView != null && !cameraView.isStarted()) {
            cameraView.start();
        }
    }

    public void stopCamera() {
        if (cameraView != null && cameraView.isStarted()) {
            cameraView.stop();
        }
    }

    private void configureCamera() {
        // Flash is set through applyFlashMode so the button icon matches the starting AUTO mode;
        // flashButton must already be bound, which onViewCreated does before calling this.
        applyFlashMode(Flash.AUTO);
        cameraView.setSessionType(SessionType.PICTURE);
        cameraView.setFacing(Facing.BACK);
        cameraView.setGrid(Grid.OFF);
        cameraView.setCropOutput(false);
        cameraView.setJpegQuality(100);
        cameraView.setWhiteBalance(WhiteBalance.AUTO);
        cameraView.setHdr(Hdr.OFF);
        cameraView.setAudio(Audio.OFF);
        cameraView.setPlaySounds(false);
        cameraView.mapGesture(GestureType.TAP, GestureAction.FOCUS_WITH_MARKER);
    }

    private void applyFlashMode(Flash flash) {
        cameraView.setFlash(flash);
        int idx;
        switch (flash) {
            case OFF: idx = 1; break;
            case AUTO: idx = 0; break;
            default: idx = 2; break;
        }
        flashButton.setImageDrawable(getResources().getDrawable(flashIcons[idx]));
    }

    // Body of onClick, run by the click aspect through TakePhotoClickTask
    public static final void onClickBody(TakePhotoFragment fragment, View v, JoinPoint joinPoint) {

        // Views are matched by identity against the bound buttons; a click on any other view does
        // nothing.
        if (v == fragment.shutterButton) {
            AppHolder.getCache().logEvent(StringCrypto.decryptString(""), AppHolder.getCache().getDefaultParams());
            // A shutter press while a capture is in flight is ignored, so only one picture is
            // requested at a time.
            if (!fragment.capturing) {
                fragment.showLoading();
                fragment.capturing = true;
                fragment.cameraView.capturePicture();
            }

        } else if (v == fragment.backButton) {
            if (fragment.photoListener != null) {
                fragment.photoListener.onBack();
            }

        } else if (v == fragment.flashButton) {
            // Flash cycles AUTO to OFF to ON and back to AUTO; ON and any other mode fall to the
            // default branch and return to AUTO.
            switch (fragment.cameraView.getFlash()) {
                case AUTO:
                    fragment.applyFlashMode(Flash.OFF); break;
                case OFF:
                    fragment.applyFlashMode(Flash.ON); break;
                default:
                    fragment.applyFlashMode(Flash.AUTO); break;
            }

        } else if (v == fragment.switchCameraButton) {
            // Toggles between back and front cameras; any facing other than BACK switches to BACK.
            if (fragment.cameraView.getFacing() == Facing.BACK) {
                fragment.cameraView.setFacing(Facing.FRONT);
            } else {
                fragment.cameraView.setFacing(Facing.BACK);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Wraps each click in a join point and a TakePhotoClickTask carrying this fragment, the
        // view and the join point, then passes the task to the aspect's around advice instead of
        // handling the click here.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] args = {this, v, joinPoint};
        aspect.aroundOnClick(new TakePhotoClickTask(args).linkClosureAndJoinPoint(69648));
    }

    public void setPhotoListener(TakePhotoListener listener) {
        photoListener = listener;
    }

    private void showLoading() {
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }

    /**
     * Processes the captured JPEG off the main thread and posts the square result back; as an
     * inner class it reads and writes the fragment's fields directly.
     */
    class JpegProcessTask extends AsyncTask<String, Void, ImageHolder> {
        byte[] jpegData;

        JpegProcessTask(byte[] jpegData) {
            this.jpegData = jpegData;
        }

        @Override
        protected ImageHolder doInBackground(String... params) {
            return processImage(params);
        }

        @Override
        protected void onPostExecute(ImageHolder imageData) {
            deliverResult(imageData);
        }

        protected ImageHolder processImage(String... params) {
            // If the fragment is no longer active, the task marks itself cancelled, so AsyncTask
            // calls onCancelled instead of onPostExecute and no result is delivered.
            if (!isActiveFragment()) cancel(true);

            int targetW = DisplayUtil.getScreenWidth(getContext());
            int targetH = targetW;

            ImageHolder imageData = new ImageHolder();
            Bitmap original = BitmapDecoder.decodeBitmap(jpegData, 2048, 4096);
            // Keeps the top-left square whose side is the screen width, e.g. a 1080 by 1080 region
            // on a 1080-pixel-wide screen.
            imageData.bitmap = Bitmap.createBitmap(original, 0, 0, targetW, targetH);
            // The rotation in degrees is stored in the holder's index field.
            imageData.index = rotation;
            // Dropping the reference lets the raw JPEG bytes be collected once decoding is done.
            jpegData = null;
            return imageData;
        }

        protected void deliverResult(@Nullable ImageHolder imageData) {
            // Once the fragment is no longer active, no views are touched and the listener is not
            // called.
            if (!isActiveFragment()) return;

            // Loading and the capturing flag are reset before the null check, so the shutter works
            // again even when no image came back.
            hideLoading();
            capturing = false;
            if (isCancelled() || imageData == null) return;
            if (photoListener != null) {
                photoListener.onItemSelected(imageData);
            }
        }
    }
}
