/*
 * Sends return-code telemetry in the background through a lazily created singleton. Each send call
 * starts a fresh thread running a SendTask, which makes two independent sampling draws at a fixed
 * rate of 100. Each draw that passes builds a GET request to its own decrypted URL, with query
 * parameters from a RetCodeInfo plus device and SDK state. Both requests go to the shared network
 * client at low priority, and no response is handled. The app id, both URLs and the Random are set
 * once at construction and shared by every task.
 */
package com.qq.e.comm.services;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.net.NetworkClient;
import com.qq.e.comm.net.NetworkClientImpl;
import com.qq.e.comm.net.rr.PlainRequest;
import com.qq.e.comm.net.rr.Request;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Random;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class RetCodeService {
    /**
     * Decrypted once, when the Holder class builds the single instance, and then read by every
     * SendTask thread.
     */
    private final String appId = StringCrypto.decryptString("");
    private final String reportUrl = StringCrypto.decryptString("");
    /**
     * Seeded with the wall-clock time at construction; java.util.Random is thread-safe, so
     * concurrent SendTask threads can draw from it.
     */
    private final Random random = new Random(System.currentTimeMillis());
    private final String detailReportUrl = StringCrypto.decryptString("");

    private RetCodeService() {
    }
    /**
     * Blocking DNS lookup, which is why it runs only on a SendTask thread. An unknown host yields
     * a fixed fallback string instead of an exception, so the report is still sent.
     */
    private static String resolveHost(String host)
    {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            return StringCrypto.decryptString("");
        }
    }
    /**
     * True with probability 1/sampleRet; for 100, nextDouble() must fall below 0.01, about one
     * call in a hundred. A rate of 0 gives 1D/0 = Infinity, so it is always true; a negative rate
     * is never true.
     */
    private boolean shouldSample(int sampleRet) {
        if (random.nextDouble() < 1D / (double) sampleRet) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * The holder idiom defers construction until the first call, and JVM class initialization
     * makes that construction happen once across threads.
     */
    public static RetCodeService getInstance() {
        return Holder.instance;
    }

    /**
     * Fire-and-forget: returns at once, one new thread per call, with no result or error reaching
     * the caller.
     */
    public void send(final RetCodeInfo info) {
        new Thread(new SendTask(info, 100)).start();
    }

    class SendTask implements Runnable {
        private RetCodeInfo info;
        private int sampleRate;
        private RetCodeService outer = RetCodeService.this;

        SendTask(RetCodeInfo info, int sampleRate) {
            this.info = info;
            // The stored rate is 100 whatever value is passed; it serves both as the sampling
            // divisor and as the value reported in the query.
            this.sampleRate = 100;
        }

        @Override
        public void run() {
            // Two separate draws, so either report, both or neither may go out; at rate 100 each
            // has about a 1% chance, and both about 0.01%.
            if (outer.shouldSample(sampleRate)) {
                Request request = new PlainRequest(reportUrl, Request.Method.GET, null);
                request.addQuery(StringCrypto.decryptString(""), appId);
                request.addQuery(StringCrypto.decryptString(""), String.valueOf(GDTADManager.getInstance().getDeviceStatus().getNetworkType().getConnValue()));
                request.addQuery(StringCrypto.decryptString(""), String.valueOf(info.statusCode));
                request.addQuery(StringCrypto.decryptString(""), SDKStatus.getSDKVersion());
                request.addQuery(StringCrypto.decryptString(""), "");
                request.addQuery(StringCrypto.decryptString(""), String.valueOf(info.elapsedMillis));
                request.addQuery(StringCrypto.decryptString(""), String.valueOf(info.errorCount));
                request.addQuery(StringCrypto.decryptString(""), String.valueOf(info.retryCount));
                request.addQuery(StringCrypto.decryptString(""), String.valueOf(sampleRate));
                // URLEncoder.encode with a named charset can throw UnsupportedEncodingException;
                // if any encode fails, the whole first request is dropped and the exception
                // reported, so nothing is submitted.
                try {
                    request.addQuery(StringCrypto.decryptString(""), URLEncoder.encode(GDTADManager.getInstance().getDeviceStatus().model, StringCrypto.decryptString("")));
                    request.addQuery(StringCrypto.decryptString(""), URLEncoder.encode(GDTADManager.getInstance().getDeviceStatus().model, StringCrypto.decryptString("")));
                    request.addQuery(StringCrypto.decryptString(""), URLEncoder.encode(info.message, StringCrypto.decryptString("")));
                    request.addQuery(StringCrypto.decryptString(""), URLEncoder.encode(info.detail, StringCrypto.decryptString("")));
                    // The host is sent as its resolved IP address, or as the fallback string when
                    // resolution fails.
                    request.addQuery(StringCrypto.decryptString(""), URLEncoder.encode(resolveHost(info.host), StringCrypto.decryptString("")));
                    NetworkClientImpl.getInstance().submit(request, NetworkClient.Priority.Low);
                } catch (UnsupportedEncodingException e) {
                    ErrorReporter2.report(e);
                }
            }
            if (outer.shouldSample(sampleRate)) {
                // Unlike the first request, host and message are added without URL encoding, and
                // count is sent here in place of the error and retry counts.
                Request request = new PlainRequest(detailReportUrl, Request.Method.GET, null);
                request.addQuery(StringCrypto.decryptString(""), info.host);
                request.addQuery(StringCrypto.decryptString(""), info.message);
                request.addQuery(StringCrypto.decryptString(""), String.valueOf(info.count));
                request.addQuery(StringCrypto.decryptString(""), String.valueOf(info.statusCode));
                request.addQuery(StringCrypto.decryptString(""), String.valueOf(info.elapsedMillis));
                request.addQuery(StringCrypto.decryptString(""), String.valueOf(sampleRate));
                NetworkClientImpl.getInstance().submit(request, NetworkClient.Priority.Low);
            }
        }
    }

    static class Holder {
        static final RetCodeService instance = new RetCodeService();

        private Holder() {

        }
    }

    /**
     * Immutable value object, and its package-private fields are read directly by SendTask.
     * errorCount, retryCount and detail go only to the first report; count goes only to the
     * second.
     */
    public static class RetCodeInfo {
        final String host;
        final String message;
        final String detail;

        final int statusCode;
        final int elapsedMillis;
        final int errorCount;
        final int retryCount;
        final int count;
        public RetCodeInfo(String host, String message, String detail, int statusCode, int elapsedMillis, int errorCount, int retryCount, int count) {
            this.host = host;
            this.message = message;
            this.detail = detail;
            this.statusCode = statusCode;
            this.elapsedMillis = elapsedMillis;
            this.errorCount = errorCount;
            this.retryCount = retryCount;
            this.count = count;
        }

        /**
         * Lists every field except count, each preceded by a decrypted label and followed by a
         * closing decrypted suffix.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(StringCrypto.decryptString(""))
                    .append(host)
                    .append(StringCrypto.decryptString(""))
                    .append(message)
                    .append(StringCrypto.decryptString(""))
                    .append(detail)
                    .append(StringCrypto.decryptString(""))
                    .append(statusCode)
                    .append(StringCrypto.decryptString(""))
                    .append(elapsedMillis)
                    .append(StringCrypto.decryptString(""))
                    .append(errorCount)
                    .append(StringCrypto.decryptString(""))
                    .append(retryCount)
                    .append(StringCrypto.decryptString(""));
            return sb.toString();
        }
    }
}
