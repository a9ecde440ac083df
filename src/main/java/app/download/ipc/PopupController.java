/*
 * Fetches popup ad material for a stored dialog config and shows it on the thread of its Handler.
 * requestPopup stores the config and installs a load callback. When loading finishes, an unexpired
 * stored material is shown at once; otherwise a Timer polls the material controller. The timer
 * thread hands material to the Handler through the shared material field and MESSAGE_SHOW, and
 * showPopup clears that field after showing. The timer task and the click listener read adInfo, so
 * requestPopup must have run before startTimer.
 */
package app.download.ipc;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.api.OnMaterialClickListener;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public final class PopupController implements PopupService {

    /**
     * The timer task sends this code rather than calling showPopup itself, so the popup is shown
     * on the handler's thread instead of the Timer thread.
     */
    public static final int MESSAGE_SHOW = 8888;

    /**
     * Built in the private constructor, so it is bound to the Looper of the thread that first
     * calls register().
     */
    private final PopupHandler handler;
    /**
     * Written by the timer task and setMaterial, read by onLoaded and the timer, and reset to null
     * after each show.
     */
    private IPopupMaterial material;
    /**
     * Non-null only while polling; stopTimer cancels it and nulls it.
     */
    private Timer timer;

    /**
     * Volatile so that the unlocked null check in register sees a fully built instance.
     */
    private static volatile PopupController instance;
    private static final Object instanceLock = new Object();

    private AppConfig3.DialogConfig adInfo;
    /**
     * Reset by startTimer and raised once per poll that finds no usable material.
     */
    public int retryCount = 0;


    private PopupController() {
        handler = new PopupHandler(this);
    }

    /**
     * The instance is created once, but it is registered with the observers on every call.
     */
    public static void register() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new PopupController();
                }
            }
        }
        AppContext.getObservers().register(instance);
    }

    @Override
    public IPopupMaterial getMaterial() {
        return material;
    }

    @Override
    public void setMaterial(IPopupMaterial material) {
        this.material=material;
    }

    public void startTimer() {
        AppContext.log(StringCrypto.decryptString(""));
        // Cancelling first keeps at most one polling Timer; the first poll runs after 1 s, then
        // every 1 s.
        stopTimer();
        timer = new Timer();
        retryCount = 0;
        timer.schedule(new PopupTimerTask(), 1000, 1000);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // Polls once a second for a loaded popup material and gives up after 60 tries.
    class PopupTimerTask extends TimerTask {
        @Override
        public void run() {
            // A freshly loaded material wins over the stored one and replaces it before the show
            // message is sent.
            IPopupMaterial popupMaterial = AppContext.getMaterialController().getPopupMaterial(adInfo.getDavinciId());
            if (popupMaterial != null) {
                AppContext.log(StringCrypto.decryptString(""));
                stopTimer();

                setMaterial(popupMaterial);
                handler.sendEmptyMessage(MESSAGE_SHOW);
            } else {
                if (material != null && !material.isExpired()) {
                    AppContext.log(StringCrypto.decryptString(""));
                    stopTimer();
                    handler.sendEmptyMessage(MESSAGE_SHOW);
                } else {
                    AppContext.log(StringCrypto.decryptString("") + retryCount + StringCrypto.decryptString("") + adInfo.getDavinciId());
                    retryCount++;
                    // The equality test ends polling on the 60th empty poll, about 60 s after
                    // startTimer reset the count to 0.
                    if (retryCount == 60) {
                        stopTimer();
                    }
                }
            }
        }
    }

    @Override
    public void requestPopup(AppConfig3.DialogConfig adInfo) {
        this.adInfo = adInfo;

        try {
            // The id hashes the app id, another string and the current time, so each call gets its
            // own id for the load record.
            final String requestId = SystemUtils.md5(
                    AppContext.getAppId() + StringCrypto.decryptString("") + System.currentTimeMillis());
            AppContext.getTracker().record(this.adInfo.getDavinciId());
            AppContext.getMaterialController().setActionCallback(new MaterialController.ActionCallback() {
                @Override
                public void onLoaded() {
                    AppContext.getTracker().record(PopupController.this.adInfo.getDavinciId(), requestId);
                    // A missing or expired material starts polling instead of showing.
                    if (material==null||material.isExpired()){
                        startTimer();
                        return;
                    }
                    showPopup(requestId);

                }

                // onFailed and onClosed do nothing, so a failed load starts no polling.
                @Override
                public void onFailed() {

                }

                @Override
                public void onClosed() {

                }
            });

        } catch (Exception e) {
            // Errors while setting up the request are reported, not thrown to the caller.
            ErrorReporter2.report(e);
        }
    }

    private void showPopup(@Nullable String requestId) {
        if (material == null) {
            return;
        }
        // Calls from the handler pass null, so a show that started through the timer is recorded
        // under a new id, not the one from requestPopup.
        if (requestId == null) {
            requestId = SystemUtils.md5(
                    AppContext.getAppId() + StringCrypto.decryptString("") + System.currentTimeMillis());
        }

        final String id = requestId;
        // The listener captures the id, so clicks are reported under the same id as this show.
        material.setOnMaterialClickListener(new OnMaterialClickListener() {
            @Override
            public void onMaterialClick() {
                AppContext.getTracker().record(StringCrypto.decryptString(""));
                AppContext.getTracker().reportClick(adInfo.getDavinciId(), id, null);
            }
        });

        AppContext.getTracker().record(StringCrypto.decryptString(""));

        AppContext.getTracker().record(this.adInfo.getDavinciId(), requestId, null);

        material.showAsPopup();
        // Clearing the field makes the next onLoaded or poll look for fresh material.
        setMaterial(null);

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {


    }


    /**
     * Holds the controller only through a WeakReference, so queued messages do not keep it
     * strongly reachable.
     */
    static class PopupHandler extends Handler {
        private final WeakReference<PopupController> ref;

        public PopupHandler(PopupController PopupController) {
            ref = new WeakReference<PopupController>(PopupController);
        }

        @Override
        public void handleMessage(Message msg) {
            PopupController manager = ref.get();
            if (manager == null) {
                return;
            }
            // Message codes other than MESSAGE_SHOW are ignored.
            switch (msg.what) {
                case MESSAGE_SHOW:
                    manager.showPopup(null);
                    break;
            }
        }
    }

}
