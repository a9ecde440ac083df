/*
 * Grabs one video frame off the main thread and hands it back through a callback. extractFrame
 * starts a FrameTask for the source path. The background step opens a MediaMetadataRetriever on
 * that path and reads the frame at the requested position. The post-execute step passes the
 * Bitmap, or null if anything failed, to the callback on the UI thread.
 */
package com.bytedance.sdk.openadsdk.core.video.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.bytedance.sdk.openadsdk.common.Logger;

import java.util.HashMap;

import app.download.ipc.StringCrypto;

public class FrameExtractor {

    /**
     * positionMs is in milliseconds; a null callback means the frame is decoded and then dropped.
     */
    public static void extractFrame(long positionMs, String srcPath, FrameCallback callback) {
        new FrameTask(callback, positionMs).execute(new String[]{srcPath});
    }

    public interface FrameCallback {
        void onFrame(Bitmap frame);
    }

    public static class FrameTask extends AsyncTask {
        private long positionMs = 0L;
        private FrameCallback callback;

        @Override
        protected Object doInBackground(Object[] params) {
            // The raw Object[] from AsyncTask is cast to String[], matching the single-path array
            // that extractFrame passes in.
            return decodeFrame((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            deliverFrame((Bitmap) result);
        }

        public FrameTask(FrameCallback callback, long positionMs) {
            this.callback = callback;
            this.positionMs = positionMs;
        }

        protected Bitmap decodeFrame(String... params) {
            Bitmap frame = null;
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                String src = params[0];
                // Sources with this prefix use the setDataSource overload that takes a header map,
                // here an empty one; any other source uses the plain path overload.
                if (src.startsWith(StringCrypto.decryptString(""))) {
                    retriever.setDataSource(src, new HashMap<String, String>());
                } else {
                    retriever.setDataSource(src);
                }
                // getFrameAtTime takes microseconds, so 1500 ms becomes 1,500,000; option 3 is
                // OPTION_CLOSEST, the frame nearest that time rather than the nearest sync frame.
                frame = retriever.getFrameAtTime(positionMs * 1000L, 3);
                retriever.release();
            } catch (Throwable t) {
                // Any throwable, such as an unreadable path or a failed decode, is logged and
                // leaves frame null, so the callback receives null.
                Logger.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), t);
            }
            return frame;
        }

        protected void deliverFrame(Bitmap frame) {
            super.onPostExecute(frame);
            // Runs on the UI thread because it is called from onPostExecute.
            if (callback != null)
                callback.onFrame(frame);
        }
    }
}
