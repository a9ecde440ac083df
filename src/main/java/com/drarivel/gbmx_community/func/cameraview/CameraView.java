package com.drarivel.gbmx_community.func.cameraview;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.download.id.ipc.Audio;
import app.download.id.ipc.CameraListener;
import app.download.id.ipc.Facing;
import app.download.id.ipc.Flash;
import app.download.id.ipc.GestureAction;
import app.download.id.ipc.Grid;
import app.download.id.ipc.Hdr;
import app.download.id.ipc.SessionType;
import app.download.id.ipc.WhiteBalance;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.FocusMarkerView;
import app.download.ipc.GestureType;

/**
 * The camera preview of the photo picker (android.hardware.Camera on a SurfaceView): opens the camera of
 * the chosen facing on {@link #start()}, applies flash and white balance, focuses where a mapped tap lands,
 * (showing the FocusMarkerView there), and hands each captured JPEG to its listeners.
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView surfaceView;
    private final List<CameraListener> listeners = new ArrayList<>();
    private final Map<GestureType, GestureAction> gestures = new HashMap<>();
    private final FocusMarkerView tapLayer;

    private Camera camera;
    private boolean started;
    private boolean surfaceReady;
    private boolean capturing;

    private SessionType sessionType = SessionType.PICTURE;
    private Facing facing = Facing.BACK;
    private Flash flash = Flash.AUTO;
    private Grid grid = Grid.OFF;
    private WhiteBalance whiteBalance = WhiteBalance.AUTO;
    private Hdr hdr = Hdr.OFF;
    private Audio audio = Audio.OFF;
    private boolean cropOutput;
    private int jpegQuality = 100;
    private boolean playSounds = true;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
        tapLayer = new FocusMarkerView(context);
        addView(tapLayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void mapGesture(GestureType gesture, GestureAction action) {
        gestures.put(gesture, action);
        if (gesture == GestureType.TAP) {
            tapLayer.enable(action != null);
        }
    }

    /** The preview takes the touches itself and hands them to its gesture layers. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return tapLayer.enabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tapLayer.onTouchEvent(event)
                && gestures.get(tapLayer.getGestureType()) == GestureAction.FOCUS_WITH_MARKER) {
            focus();
            tapLayer.showAt(tapLayer.getPoints()[0]);
        }
        // while a layer listens, the whole gesture (from its first touch) comes here
        return tapLayer.enabled() || super.onTouchEvent(event);
    }

    // ---- lifecycle

    public boolean isStarted() {
        return started;
    }

    /** Opens the camera of the current facing and shows its preview once the surface is there. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        openCamera();
    }

    public void stop() {
        started = false;
        capturing = false;
        releaseCamera();
    }

    public void destroy() {
        stop();
        listeners.clear();
    }

    private void openCamera() {
        int id = findCameraId(facing);
        if (id < 0) {
            return;
        }
        try {
            camera = Camera.open(id);
            applyParameters();
            startPreview();
        } catch (RuntimeException e) {
            // no camera or no permission: the preview stays empty
            ErrorReporter2.report(e);
            camera = null;
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    private static int findCameraId(Facing facing) {
        int wanted = facing == Facing.FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                return i;
            }
        }
        return Camera.getNumberOfCameras() > 0 ? 0 : -1;
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    private void applyParameters() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            String flashMode = flash == Flash.ON ? Camera.Parameters.FLASH_MODE_ON
                    : flash == Flash.OFF ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_AUTO;
            List<String> flashModes = params.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(flashMode)) {
                params.setFlashMode(flashMode);
            }
            List<String> balances = params.getSupportedWhiteBalance();
            if (whiteBalance == WhiteBalance.AUTO && balances != null
                    && balances.contains(Camera.Parameters.WHITE_BALANCE_AUTO)) {
                params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
            }
            params.setJpegQuality(jpegQuality);
            camera.setParameters(params);
        } catch (RuntimeException e) {
            ErrorReporter2.report(e);
        }
    }

    private void focus() {
        if (camera == null) {
            return;
        }
        try {
            camera.autoFocus(null);
        } catch (RuntimeException e) {
            ErrorReporter2.report(e);
        }
    }

    // ---- capture

    /** Takes a picture; its JPEG goes to each listener's onPictureTaken, and the preview goes on. */
    public void capturePicture() {
        if (camera == null || capturing) {
            return;
        }
        capturing = true;
        Camera.ShutterCallback shutter = playSounds ? new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
            }
        } : null;
        try {
            camera.takePicture(shutter, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera taken) {
                    capturing = false;
                    dispatchPicture(data);
                    if (started) {
                        startPreview();
                    }
                }
            });
        } catch (RuntimeException e) {
            capturing = false;
            ErrorReporter2.report(e);
        }
    }

    void dispatchPicture(byte[] jpeg) {
        for (CameraListener listener : new ArrayList<>(listeners)) {
            listener.onPictureTaken(jpeg);
        }
    }

    // ---- settings

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public void setFacing(Facing facing) {
        if (facing == null || facing == this.facing) {
            return;
        }
        this.facing = facing;
        if (started) {
            releaseCamera();
            openCamera();
        }
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
        applyParameters();
    }

    public Flash getFlash() {
        return flash;
    }

    public void setGrid(Grid grid) {
        this.grid = grid;
    }

    public void setCropOutput(boolean cropOutput) {
        this.cropOutput = cropOutput;
    }

    public void setJpegQuality(int jpegQuality) {
        this.jpegQuality = Math.max(1, Math.min(100, jpegQuality));
        applyParameters();
    }

    public void setWhiteBalance(WhiteBalance whiteBalance) {
        this.whiteBalance = whiteBalance;
        applyParameters();
    }

    public void setHdr(Hdr hdr) {
        this.hdr = hdr;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setPlaySounds(boolean playSounds) {
        this.playSounds = playSounds;
    }

    // ---- the preview surface

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
