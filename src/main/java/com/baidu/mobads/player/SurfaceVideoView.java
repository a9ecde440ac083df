/*
 * A SurfaceView version of VideoSurface that sizes itself to the video and forwards holder
 * creation and destruction to a SurfaceCallback. setVideoSize stores the video's dimensions and
 * requests a new layout only when both are non-zero. onMeasure then starts from the default size
 * and trims one side according to scaleMode. scaleMode is fixed at 1 here, so only the
 * fit-keeping-aspect branch runs.
 */
package com.baidu.mobads.player;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.download.ipc.StringCrypto;

public class SurfaceVideoView extends SurfaceView implements SurfaceHolder.Callback, VideoSurface {

    private int videoWidth;
    private int videoHeight;
    private SurfaceCallback surfaceListener;
    private int scaleMode = 1;

    public SurfaceVideoView(Context context, SurfaceCallback listener) {
        super(context);
        this.surfaceListener = listener;
        getHolder().addCallback(this);
    }

    /**
     * In case 1, a 1920x1080 video in a 1080x1920 area has 1920*1920 > 1080*1080, so height
     * becomes 1080*1080/1920 = 607 (integer division) and the view is 1080x607. Case 4 forces 16:9
     * (1000x1000 gives 1000x562), case 5 forces 4:3, case 3 uses the raw video size, and case 6
     * derives width from height. Until a size is set, no case runs and the default size stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            switch (scaleMode) {
                // 竖缩放
                case 0:
                    if (this.videoWidth * heightMeasureSpec > widthMeasureSpec * this.videoHeight) {
                        if (this.videoWidth * height > width * this.videoHeight) {
                            height = width * this.videoHeight / this.videoWidth;
                        }
                    }
                    break;
                // 按比例适配
                case 1:
                    if (this.videoWidth * height > width * this.videoHeight) {
                        height = width * this.videoHeight / this.videoWidth;
                    } else if (this.videoWidth * height < width * this.videoHeight) {
                        width = height * this.videoWidth / this.videoHeight;
                    }
                    break;
                // 16比9
                case 4:
                    if (width * 9 < height * 16) {
                        height = width * 9 / 16;
                    } else if (width * 9 > height * 16) {
                        width = height * 16 / 9;
                    }
                    break;
                // 4比3
                case 5:
                    if (width * 3 < height * 4) {
                        height = width * 3 / 4;
                    } else if (width * 3 > height * 4) {
                        width = height * 4 / 3;
                    }
                    break;
                // 原始大小
                case 3:
                    width = videoWidth;
                    height = videoHeight;
                    break;
                // 按高度等比缩放
                case 6:
                    width = this.videoWidth * height / this.videoHeight;
                    break;
                default:
                    break;
            }
        }
        Log.d(StringCrypto.decryptString(""), String.format(StringCrypto.decryptString(""),this.videoWidth,this.videoHeight));
        setMeasuredDimension(width, height);
    }

    @Override
    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;

        // A zero dimension skips the relayout, because the scaling branches then would not apply.
        if (this.videoWidth != 0 && this.videoHeight != 0) {
            requestRelayout();
        }
    }

    private void requestRelayout() {
        requestLayout();
        invalidate();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (surfaceListener != null) {
            surfaceListener.onSurfaceReady(holder.getSurface());
        }
    }

    /**
     * Size changes need no action, because layout is driven by setVideoSize.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (surfaceListener != null) {
            surfaceListener.onSurfaceDestroyed();
        }
    }

    /**
     * A SurfaceView has no retained surface to reattach, so nothing is done and playback waits for
     * the next surfaceCreated.
     */
    @Override
    public void restoreSurface(){
        
    }
}
