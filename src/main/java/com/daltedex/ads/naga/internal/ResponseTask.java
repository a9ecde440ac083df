/*
 * Sends a reward-verification request for an ad session and reports the result to the
 * AdRequestSender. run builds the payload with AdRequestSender.buildPayload, fetches it, and
 * counts a status field of 0 as success. Any exception, or a missing status, leaves the result
 * false. The reward is dispatched from finally, but only when the creative's retries is below 1.
 */
package com.daltedex.ads.naga.internal;

import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class ResponseTask implements Runnable {
    public final AdRequestSender listener;
    public final AdSession request;
    public final long startTime;

    public ResponseTask(AdRequestSender listener, AdSession request, long startTime) {
        this.listener = listener;
        this.request = request;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        AdCreative adCreative = request.metadata.button;
        int rewardAmount = adCreative.rewardAmount;
        String rewardType = adCreative.rewardType;
        boolean rewardSuccess = false;
        try {
            String response = AdUtils.fetchUrlContent(AdRequestSender.buildPayload(
                    listener, request, adCreative, startTime));
            JSONObject jSONObject = new JSONObject(response);
            rewardSuccess = (jSONObject.optInt(StringCrypto.decryptString(""), -1) == 0) ? true : false;
        } catch (Exception e) {
        } finally {
            if (adCreative.retries < 1) {
                listener.dispatchReward(rewardSuccess, rewardType, rewardAmount);
            }
        }
    }
}
