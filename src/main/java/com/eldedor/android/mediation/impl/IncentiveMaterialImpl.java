package com.eldedor.android.mediation.impl;

import com.eldedor.android.mediation.api.IIncentiveMaterial;
import com.eldedor.android.mediation.api.IIncentiveMaterialListener;

/**
 * A rewarded material. The network calls onRewarded when the user earned the reward and
 * onDismiss when the video was left before that.
 */
public abstract class IncentiveMaterialImpl extends MaterialImpl implements IIncentiveMaterial {
    private IIncentiveMaterialListener incentiveListener;

    public void setIncentiveMaterialListener(IIncentiveMaterialListener listener) {
        incentiveListener = listener;
    }

    public void onRewarded(int amount, String name) {
        if (incentiveListener != null) {
            incentiveListener.onRewarded(amount, name);
        }
    }

    public void onDismiss() {
        if (incentiveListener != null) {
            incentiveListener.onRewardSkipped();
        }
    }
}
