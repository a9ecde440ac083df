package com.eldedor.android.mediation.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eldedor.android.mediation.api.IMaterialLoaderType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request of one network placement for one space. The network answers through
 * onLoadSucceed or one of the onLoadFailed forms; the result goes once to the Callback on the
 * loader's looper. A loader that supports a time-out is failed when getMaxTimeOutTime passes.
 */
public abstract class LoadImpl {
    public interface Callback {
        void onSucceed(LoadImpl loader, List<MaterialImpl> materials);

        void onFailed(LoadImpl loader, int code, String reason);
    }

    /** Code of a failure that the network gave only as text (usually "no fill"). */
    public static final int ERROR_NO_FILL = -1;
    public static final int ERROR_TIME_OUT = -2;

    protected final int mMediationSpace;
    public final String mPlacement;
    private Callback callback;
    private boolean finished;
    private final Map<String, Integer> errorCodes = new HashMap<>();

    public LoadImpl(int mediationSpace, String placement) {
        mMediationSpace = mediationSpace;
        mPlacement = placement;
    }

    public abstract void requestMediation(Context context, int count);

    public abstract IMaterialLoaderType getLoaderType();

    public abstract int getSSPId();

    public abstract long getMaxTimeOutTime();

    public abstract boolean supportTimeOut();

    public abstract void onTimeOut();

    public Looper getLooper() {
        return Looper.getMainLooper();
    }

    public int getMediationSpace() {
        return mMediationSpace;
    }

    public String getPlacement() {
        return mPlacement;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Sets where the answer of the next request goes and arms the time-out. */
    public void setCallback(Callback callback) {
        this.callback = callback;
        finished = false;
        if (supportTimeOut() && getMaxTimeOutTime() > 0) {
            new Handler(getLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!finished) {
                        onTimeOut();
                        finish(null, ERROR_TIME_OUT, "time out");
                    }
                }
            }, getMaxTimeOutTime());
        }
    }

    /** Starts the request; the answer goes to callback. */
    public void load(Context context, int count, Callback callback) {
        setCallback(callback);
        try {
            requestMediation(context, count);
        } catch (RuntimeException e) {
            onLoadFailed(ERROR_NO_FILL, String.valueOf(e.getMessage()));
        }
    }

    public void onLoadSucceed(MaterialImpl material) {
        onLoadSucceed(Collections.singletonList(material));
    }

    public void onLoadSucceed(List<? extends MaterialImpl> materials) {
        List<MaterialImpl> list = new ArrayList<>();
        if (materials != null) {
            for (MaterialImpl m : materials) {
                if (m != null) {
                    m.attach(mMediationSpace, getLoaderType());
                    list.add(m);
                }
            }
        }
        if (list.isEmpty()) {
            finish(null, ERROR_NO_FILL, "empty");
        } else {
            finish(list, 0, null);
        }
    }

    public void onLoadFailed(int code) {
        onLoadFailed(code, null);
    }

    public void onLoadFailed(String reason) {
        onLoadFailed(ERROR_NO_FILL, reason);
    }

    public void onLoadFailed(int code, String reason) {
        finish(null, code, reason);
    }

    /** Keeps the network's own error code under a name, for the load report. */
    public void recordErrorCode(String name, int code) {
        errorCodes.put(name, code);
    }

    public Map<String, Integer> getErrorCodes() {
        return errorCodes;
    }

    private void finish(final List<MaterialImpl> materials, final int code, final String reason) {
        if (finished) {
            return;
        }
        finished = true;
        final Callback cb = callback;
        if (cb == null) {
            return;
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                if (materials != null) {
                    cb.onSucceed(LoadImpl.this, materials);
                } else {
                    cb.onFailed(LoadImpl.this, code, reason);
                }
            }
        };
        if (Looper.myLooper() == getLooper()) {
            deliver.run();
        } else {
            new Handler(getLooper()).post(deliver);
        }
    }
}
