/*
 * Sets the music stream volume to a fraction of its maximum, reporting failures instead of
 * throwing.
 */
package app.download.ipc;

import android.content.Context;
import android.media.AudioManager;

public class VolumeUtil {
    public static void setVolumeByRatio(Context context, float ratio) {
        if (context == null) {
            return;
        }

        try {
            AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(StringCrypto.decryptString(""));
            if (audioManager == null) {
                return;
            }

            // currentVolume holds the maximum, not the current level. The product is truncated, so
            // a maximum of 15 with ratio 0.5 gives 7. ratio is not clamped here, and flag 0 asks
            // for no UI or sound feedback.
            int currentVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = (int) (currentVolume * ratio);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        } catch (Exception ex) {
            ErrorReporter2.report(ex);
        }
    }
}
