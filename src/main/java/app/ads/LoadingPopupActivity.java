package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.api.OnMaterialClickListener;
import com.eldedor.android.mediation.api.OnMaterialCloseListener;

import app.download.ipc.AdManager;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;
import app.download.ipc.WindmillAds;
import app.download.ipc.R;

public class LoadingPopupActivity extends Activity {

    public static final int TIMEOUT_MILLIS = 2_000;

    public static final String EXTRA_POSITION = StringCrypto.decryptString("");
    public static final String EXTRA_DELAY_SECONDS = StringCrypto.decryptString("");
    private int adPosition = 0;
    private int delaySeconds = 0;

    private boolean shownPopup = false;
    private boolean loadFinished = false;
    private boolean timeoutReached = false;
    private IPopupMaterial popupMaterial;
    private Handler handler;
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            timeoutReached = true;
            if (loadFinished) {
                if (popupMaterial != null) {
                    showPopup();
                } else {
                    showLoadFailed();
                }
            }
        }
    };
    private Runnable fallbackRunnable = new Runnable() {
        @Override
        public void run() {
            if (!loadFinished || popupMaterial == null) {
                giveUp();
            }
        }
    };
    private Context appContext;
    private View loadingView;
    private View failView;
    private View closeButton;
    private View retryButton;
    private boolean stopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            adPosition = intent.getIntExtra(EXTRA_POSITION, 0);
            delaySeconds = intent.getIntExtra(EXTRA_DELAY_SECONDS, 0);
        }
        if (adPosition <= 0 && !isFinishing()) {
            finish();
            return;
        }
        appContext = getApplicationContext();
        handler = new Handler(appContext.getMainLooper());
        setContentView(R.layout.activity_lucky_windmill_load);
        loadingView = findViewById(R.id.raining_view);
        failView = findViewById(R.id.load_fail_view);
        closeButton = findViewById(R.id.btn_fail_close);
        retryButton = findViewById(R.id.btn_try_again);
        closeButton.setOnClickListener(new CloseClickListener(this));
        retryButton.setOnClickListener(new RetryClickListener(this));

        if (AdManager.getCallback() != null) {
            AdManager.getCallback().onLoaded();
        }
        loadMaterial();
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        cancelPending();
        finish();
    }

    private void cancelPending() {
        handler.removeCallbacks(timeoutRunnable);
        handler.removeCallbacks(fallbackRunnable);
        WindmillAds.cancelLoad(adPosition);
        if (AdManager.getCallback() != null) {
            AdManager.getCallback().onSkipped();
            if (!shownPopup) {
                AdManager.setCallback(null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelPending();
    }

    /*package*/ final void loadMaterial() {
        shownPopup = false;
        loadFinished = false;
        timeoutReached = false;
        handler.removeCallbacks(timeoutRunnable);
        handler.removeCallbacks(fallbackRunnable);
        handler.postDelayed(timeoutRunnable, TIMEOUT_MILLIS);
        if (delaySeconds > 0) {
            handler.postDelayed(fallbackRunnable, delaySeconds * 1_000);
        }
        loadingView.setVisibility(View.VISIBLE);
        failView.setVisibility(View.GONE);
        WindmillAds.loadMaterial(adPosition, new LoadMaterialCallBack() {
            @Override
            public void onFinished() {
                loadFinished = true;
                IPopupMaterial material = WindmillAds.getMaterial(adPosition);
                if (material != null) {
                    popupMaterial = material;
                }
                if (timeoutReached) {
                    if (popupMaterial != null) {
                        showPopup();
                    } else {
                        showLoadFailed();
                    }
                }
            }

            @Override
            public void onFailed() {
                loadFinished = true;
                if (timeoutReached) {
                    showLoadFailed();
                }
            }
        });
    }

    private void showLoadFailed() {
        handler.removeCallbacks(timeoutRunnable);
        handler.removeCallbacks(fallbackRunnable);
        loadingView.setVisibility(View.GONE);
        failView.setVisibility(View.VISIBLE);
    }

    private void giveUp() {
        handler.removeCallbacks(timeoutRunnable);
        handler.removeCallbacks(fallbackRunnable);
        WindmillAds.cancelLoad(adPosition);
        showLoadFailed();
    }

    private void showPopup() {
        if (stopped) {
            return;
        }
        if (!timeoutReached || popupMaterial == null) {
            return;
        }
        handler.removeCallbacks(fallbackRunnable);
        try {
            popupMaterial.setOnMaterialClickListener(new OnMaterialClickListener() {
                @Override
                public void onMaterialClick() {
                    if (AdManager.getCallback() != null) {
                        AdManager.getCallback().onClicked();
                    }
                }
            });
            popupMaterial.setOnMaterialCloseListener(new OnMaterialCloseListener() {
                @Override
                public void onMaterialClose() {
                    if (AdManager.getCallback() != null) {
                        AdManager.getCallback().onRewarded();
                        AdManager.setCallback(null);
                    }
                }
            });
            popupMaterial.showAsPopup();
            popupMaterial = null;
            shownPopup = true;
            if (AdManager.getCallback() != null) {
                AdManager.getCallback().onFailed();
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        if (!isFinishing()) {
            finish();
        }
    }

    private void discardMaterial() {
        if (popupMaterial != null) {
            WindmillAds.discard(popupMaterial);
            popupMaterial = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    public static void start(Context context, int position, int delaySeconds) {
        Intent intent = new Intent(context, LoadingPopupActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_DELAY_SECONDS, delaySeconds);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }
}
