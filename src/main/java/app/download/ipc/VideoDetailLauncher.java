/*
 * Opens VideoDetailActivity for one VideoInfo sent as the EXTRA_VIDEO extra. NEW_TASK allows
 * starting it from a non-activity context, and a null context does nothing.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.VideoInfo;

import android.content.Context;
import android.content.Intent;

import com.moon.video.activity.VideoDetailActivity;

public class VideoDetailLauncher {


    public static void launch(Context context, VideoInfo video) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(VideoDetailActivity.EXTRA_VIDEO, video);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
