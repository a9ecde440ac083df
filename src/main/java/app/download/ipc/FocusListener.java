/*
 * Singleton audio-focus callback that PlayerManager installs and passes to AudioManager; it calls
 * PlayerManager.loadUrl on certain focus changes and uses the shared pausedByFocus flag so that a
 * regain acts only while that flag is set.
 */
package app.download.ipc;

import android.media.AudioManager;

final class FocusListener implements AudioManager.OnAudioFocusChangeListener {


    public static final app.download.ipc.FocusListener INSTANCE;

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Android uses -1 for a lasting loss and -2 for a transient loss; only such a loss while
        // isPlayingNow is false reaches the else branch, and a loss during playback passes through
        // the first branch doing nothing.
        if (focusChange != -1 && focusChange != -2 || PlayerManager.INSTANCE.isPlayingNow()) {

            if (focusChange == 1 || focusChange == 2) {
                if (PlayerManager.INSTANCE.isPlayingNow() && PlayerManager.isPausedByFocus(PlayerManager.INSTANCE)) {
                    PlayerManager.INSTANCE.loadUrl(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    PlayerManager.setPausedByFocus(PlayerManager.INSTANCE, false);
                }
            }
        } else {
            PlayerManager.INSTANCE.loadUrl(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            PlayerManager.setPausedByFocus(PlayerManager.INSTANCE, true);
        }

    }

    private FocusListener() {
    }

    static {
        FocusListener instance = new FocusListener();
        INSTANCE = instance;
    }
}
