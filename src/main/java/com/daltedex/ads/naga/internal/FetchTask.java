/*
 * Sends one FetchRequest: enabled requests go through AdUtils.fetchUrlContent, and the others
 * through an HttpCaller built from url and path. Any Exception increments retryCount and passes
 * the same request back to AdUtils.scheduleRequest.
 */
package com.daltedex.ads.naga.internal;

public class FetchTask implements Runnable {

    public FetchRequest request;

    public FetchTask(FetchRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        try {
            if (request.enabled) {
                AdUtils.fetchUrlContent(request.url);
            } else {
                new HttpCaller(request.url, request.path).call();
            }
        } catch (Exception e) {
            request.retryCount++;
            AdUtils.scheduleRequest(request);
        }
    }

}
